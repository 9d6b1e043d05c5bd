/*
 * Extends the image-loading holder with a video controller and a player config that belong to one
 * row; both are created once and reused each time the holder is rebound.
 */
package com.eldatia.student.mvp.ui.holder;

import android.view.View;

import com.eldatia.student.widget.videoplayer.controller.ListViewVideoController;
import com.eldatia.student.widget.videoplayer.player.PlayerConfig;

/**
 * 个人主页动态的ViewHolder：每行一个列表视频控制器和播放配置
 */
public class PersonalHomeDynamicallyHolder extends ImageLoaderHolder {
    private final ListViewVideoController mVideoController;
    private final PlayerConfig mPlayerConfig;

    public PersonalHomeDynamicallyHolder(View view) {
        super(view);
        mVideoController = new ListViewVideoController(view.getContext());
        // A builder with no options set, so this row uses the config's defaults.
        mPlayerConfig = new PlayerConfig.Builder().build();
    }

    public ListViewVideoController getVideoController() {
        return mVideoController;
    }

    public PlayerConfig getPlayerConfig() {
        return mPlayerConfig;
    }
}
