package com.eldatia.student.widget.videoplayer.listener;

public interface PlayerEventListener {

    /**
     * 视频播放完成
     */
    void onCompletion();

    /**
     * 获取视频大小改变的事件回调
     *
     * @param width  视频宽度
     * @param height 视频高度
     */
    void onVideoSizeChanged(int width, int height);

    /**
     * Unlike onInfo, onError carries no codes, so listeners cannot distinguish failure causes.
     */
    void onError();

    /**
     * 获取视频播放的状态信息
     *
     * @param what  信息类型
     * @param extra 附加信息
     */
    void onInfo(int what, int extra);

    void onPrepared();
}
