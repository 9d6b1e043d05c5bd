/*
 * Drives the overlay on a video shown inside a list item: it binds a thumbnail, a cover area, a
 * play button and a loading spinner from its own layout, then shows or hides them as the player
 * reports each state through setPlayState. A tap on the play button hands pause and resume to the
 * base controller. A tap on the cover switches fullscreen on or off through mMediaPlayer and posts
 * mCurrentController on the EventBus. Back leaves fullscreen first. setVideoSize passes the
 * video's size to the thumbnail. Every method after initView relies on the four views that
 * initView assigns.
 */
package com.eldatia.student.widget.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.eldatia.student.R;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.utils.CommonUtils;
import com.eldatia.student.widget.videoplayer.player.IjkVideoView;
import com.eldatia.student.widget.videoplayer.view.ThumbView;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class ListViewVideoController extends BaseVideoController implements View.OnClickListener {

    private ThumbView thumbView;
    private RelativeLayout rl_cover;
    private ImageView ivPlayButton;
    private ProgressBar loadingProgress;

    /**
     * Kept only as the last values given to setVideoSize; the thumbnail receives the same numbers
     * there.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * Set by the host through setCurrentController and sent unchanged on the EventBus when the
     * cover is tapped; it stays 0 until set.
     */
    private int mCurrentController;

    public ListViewVideoController(@NonNull Context context) {
        super(context);
    }

    public ListViewVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_listview_controller;
    }

    /**
     * 初始化控制器视图
     */
    @Override
    protected void initView() {
        super.initView();
        // These lookups run after super.initView, and setPlayState, getThumb and setVideoSize all
        // assume the four views found here are non-null.
        thumbView = mControllerView.findViewById(R.id.thumb_view);
        rl_cover = mControllerView.findViewById(R.id.rl_cover);
        ivPlayButton = mControllerView.findViewById(R.id.iv_play_button);
        loadingProgress = mControllerView.findViewById(R.id.loading_progress);

        ivPlayButton.setOnClickListener(this);
        rl_cover.setOnClickListener(this);
    }

    /**
     * 设置播放状态
     *
     * @param playState 播放状态
     */
    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // The play button is selected only in PLAYING, and every other handled state either clears
        // the selection or leaves it alone. States not listed here change nothing.
        switch (playState) {
            case IjkVideoView.STATE_IDLE:
                Timber.e("STATE_IDLE");
                thumbView.setVisibility(VISIBLE);
                loadingProgress.setVisibility(GONE);
                ivPlayButton.setSelected(false);
                ivPlayButton.setVisibility(VISIBLE);
                break;
            case IjkVideoView.STATE_PLAYING:
                Timber.e("STATE_PLAYING");
                thumbView.setVisibility(GONE);
                loadingProgress.setVisibility(GONE);
                ivPlayButton.setSelected(true);
                ivPlayButton.setVisibility(VISIBLE);
                break;
            // Paused and completed only clear the selection, so the thumbnail, spinner and button
            // stay as PLAYING left them.
            case IjkVideoView.STATE_PAUSED:
                Timber.e("STATE_PAUSED");
                ivPlayButton.setSelected(false);
                break;
            case IjkVideoView.STATE_PLAYBACK_COMPLETED:
                Timber.e("STATE_PLAYBACK_COMPLETED");
                ivPlayButton.setSelected(false);
                break;
            // Error shows the thumbnail again but leaves the play button's visibility and
            // selection as they were.
            case IjkVideoView.STATE_ERROR:
                Timber.e("STATE_ERROR");
                thumbView.setVisibility(VISIBLE);
                loadingProgress.setVisibility(GONE);
                break;
            case IjkVideoView.STATE_PREPARED:
                Timber.e("STATE_PREPARED");
                ivPlayButton.setVisibility(GONE);
                break;
            case IjkVideoView.STATE_PREPARING:
                Timber.e("STATE_PREPARING");
                loadingProgress.setVisibility(VISIBLE);
                ivPlayButton.setVisibility(GONE);
                break;
            // The buffering states, unlike the others, are not logged.
            case IjkVideoView.STATE_BUFFERING:
                loadingProgress.setVisibility(VISIBLE);
                thumbView.setVisibility(GONE);
                ivPlayButton.setVisibility(GONE);
                break;
            case IjkVideoView.STATE_BUFFERED:
                loadingProgress.setVisibility(GONE);
                thumbView.setVisibility(GONE);
                ivPlayButton.setVisibility(VISIBLE);
                break;
        }
    }

    public ImageView getThumb() {
        return thumbView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_play_button) {
            doPauseResume();

        } else if (id == R.id.rl_cover) {
            doStartStopFullScreen();
            // The post runs after the fullscreen toggle, and the value goes out under this tag
            // whether fullscreen was entered or left.
            EventBus.getDefault().post(getCurrentController(), EldaTiaConstants.EvenBusTag.PERSONA_HOME_PAGE_DYNAMICALLY_POSITION);
        }
    }

    /**
     * 切换全屏播放
     */
    @Override
    protected void doStartStopFullScreen() {
        Activity activity = CommonUtils.scanForActivity(getContext());
        // With no Activity reachable from the context, fullscreen is not toggled at all.
        if (activity == null) return;
        if (mMediaPlayer.isFullScreen()) {
            mMediaPlayer.stopFullScreen();
        } else {
            mMediaPlayer.startFullScreen();
            // Only entering fullscreen asks for a new layout; leaving it does not.
            requestLayout();
        }
    }

    /**
     * 监听返回事件
     *
     * @return true:已处理
     */
    @Override
    public boolean onBackPressed() {
        Activity activity = CommonUtils.scanForActivity(getContext());
        if (activity == null) {
            return super.onBackPressed();
        }
        // Back is consumed only to leave fullscreen; in every other case, including when no
        // Activity is found, the base class decides.
        if (mMediaPlayer.isFullScreen()) {
            mMediaPlayer.stopFullScreen();
            return true;
        }
        return super.onBackPressed();
    }

    public int getCurrentController() {
        return mCurrentController;
    }

    public void setCurrentController(int mCurrentController) {
        this.mCurrentController = mCurrentController;
    }

    public void setVideoSize(int mVideoWidth, int mVideoHeight) {
        this.mVideoWidth = mVideoWidth;
        this.mVideoHeight = mVideoHeight;
        thumbView.setVideoSize(mVideoWidth, mVideoHeight);
        // The adaptive scale mode is applied again each time a size is set.
        thumbView.setScreenScale(IjkVideoView.SCREEN_SCALE_ADAPTIVE);
    }
}
