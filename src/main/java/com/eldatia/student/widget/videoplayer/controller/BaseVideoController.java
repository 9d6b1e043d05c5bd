/*
 * Abstract FrameLayout overlay for an IjkVideoView. The constructor inflates the subclass layout,
 * setMediaPlayer links the player, and the protected helpers toggle play or pause and full screen
 * through it. IjkVideoView pushes each play state into setPlayState, and onBackPressed lets a
 * subclass consume back presses first.
 */
package com.eldatia.student.widget.videoplayer.controller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.eldatia.student.widget.videoplayer.player.IjkVideoView;

/**
 * 播放控制器基类：盖在IjkVideoView上面，子类提供布局并根据播放状态刷新界面
 */
public abstract class BaseVideoController extends FrameLayout {
    protected View mControllerView;
    protected IjkVideoView mMediaPlayer;

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs from the superclass constructor, before subclass field initializers, so getLayoutId
        // and any override of initView must not rely on subclass fields.
        initView();
    }

    protected abstract int getLayoutId();

    /**
     * 初始化控制器视图
     */
    protected void initView() {
        // Inflating against the parent without attaching gives the root FrameLayout layout params
        // from the XML; addView then attaches it.
        mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
        addView(mControllerView);
    }

    public void setMediaPlayer(IjkVideoView mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    /**
     * 播放状态改变，子类刷新界面
     */
    public void setPlayState(int playState) {
    }

    /**
     * 播放/暂停切换
     */
    protected void doPauseResume() {
        // Does nothing until setMediaPlayer has supplied a player.
        if (mMediaPlayer == null) return;
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.start();
        }
    }

    /**
     * 全屏切换
     */
    protected void doStartStopFullScreen() {
        if (mMediaPlayer == null) return;
        if (mMediaPlayer.isFullScreen()) {
            mMediaPlayer.stopFullScreen();
        } else {
            mMediaPlayer.startFullScreen();
        }
    }

    /**
     * @return true:已处理返回键
     */
    public boolean onBackPressed() {
        // By default nothing is consumed, so IjkVideoView handles the back press itself.
        return false;
    }
}
