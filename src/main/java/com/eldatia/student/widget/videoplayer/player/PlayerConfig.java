/*
 * Player settings are built through Builder. The only setting is looping, which stays false unless
 * setLooping() is called before build(), and the built flag is final.
 */
package com.eldatia.student.widget.videoplayer.player;

/**
 * 播放器配置
 */
public class PlayerConfig {
    final boolean isLooping;

    private PlayerConfig(Builder builder) {
        isLooping = builder.isLooping;
    }

    public static class Builder {
        private boolean isLooping;

        /**
         * 循环播放
         */
        public Builder setLooping() {
            isLooping = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
