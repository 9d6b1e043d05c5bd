package com.eldatia.student.widget.videoplayer.listener;

/**
 * Player state and play state arrive through separate callbacks.
 */
public interface OnVideoViewStateChangeListener {

    /**
     * 播放器状态回调
     *
     * @param playerState 播放器状态
     */
    void onPlayerStateChanged(int playerState);

    /**
     * 播放状态回调
     *
     * @param playState 播放状态
     */
    void onPlayStateChanged(int playState);

}
