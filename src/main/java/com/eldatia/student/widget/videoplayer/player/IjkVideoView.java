/*
 * FrameLayout that plays one URL with an Android MediaPlayer and draws frames onto a TextureView
 * child sized to the video's aspect ratio. start, pause, resume and release drive the player,
 * whose callbacks feed back into onPrepared, onCompletion, onError, onInfo and onVideoSizeChanged.
 * Every play state change goes through setPlayState, which updates keep-screen-on and notifies the
 * controller and each listener. The Surface and the player are created independently, so whichever
 * arrives second attaches the surface. Full screen moves the view into the Activity content area
 * and back.
 */
package com.eldatia.student.widget.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eldatia.student.widget.videoplayer.controller.BaseVideoController;
import com.eldatia.student.widget.videoplayer.listener.OnVideoViewStateChangeListener;
import com.eldatia.student.widget.videoplayer.listener.PlayerEventListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 视频播放View，底层使用Android的MediaPlayer，画面画在TextureView上。
 * 播放状态变化通知控制器和OnVideoViewStateChangeListener。
 */
public class IjkVideoView extends FrameLayout implements PlayerEventListener {
    /**
     * Play states passed to the controller and listeners; isInPlaybackState treats every state
     * except ERROR, IDLE and PREPARING as one in which the player can be started or paused.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    /**
     * Values passed to onPlayerStateChanged when entering or leaving full screen.
     */
    private static final int PLAYER_NORMAL = 10;
    private static final int PLAYER_FULL_SCREEN = 11;
    /**
     * 自适应缩放：竖屏视频铺满裁剪，横屏视频完整显示
     */
    public static final int SCREEN_SCALE_ADAPTIVE = 6;

    private MediaPlayer mMediaPlayer;
    /**
     * Surface wrapping the TextureView's texture; null until it becomes available and again after
     * it is destroyed.
     */
    private Surface mSurface;
    private final RenderView mRenderView;
    private BaseVideoController mVideoController;
    private final List<OnVideoViewStateChangeListener> mStateChangeListeners = new ArrayList<>();

    private String mUrl;
    /**
     * Default config; setPlayerConfig replaces it and applies its looping flag to an existing
     * player.
     */
    private PlayerConfig mPlayerConfig = new PlayerConfig.Builder().build();
    private int mCurrentPlayState = STATE_IDLE;
    /**
     * Defaults to 0, which is not SCREEN_SCALE_ADAPTIVE, so videos are fitted whole unless a scale
     * is set.
     */
    private int mScreenScale;
    /**
     * 0 until the player reports a size; RenderView keeps its measured size unscaled while either
     * dimension is 0.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private boolean mIsLeave;
    private boolean mIsMute;
    private boolean mIsLocked;

    private boolean mIsFullScreen;
    /**
     * Saved by startFullScreen so stopFullScreen can put the view back at the same index with the
     * same layout params.
     */
    private ViewGroup mNormalParent;
    private int mNormalIndex;
    private ViewGroup.LayoutParams mNormalLayoutParams;

    public IjkVideoView(@NonNull Context context) {
        this(context, null);
    }

    public IjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRenderView = new RenderView(context);
        addView(mRenderView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        mPlayerConfig = playerConfig;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(playerConfig.isLooping);
        }
    }

    public void setScreenScale(int screenScale) {
        mScreenScale = screenScale;
        mRenderView.requestLayout();
    }

    public void setVideoController(BaseVideoController controller) {
        // Setting the same controller again is a no-op, so it is not removed and re-added.
        if (mVideoController == controller) {
            return;
        }
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            // A view can have only one parent, so the controller is detached from any old one
            // before addView.
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Brings a newly attached controller up to the current state right away.
            controller.setPlayState(mCurrentPlayState);
        }
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener l) {
        mStateChangeListeners.add(l);
    }

    public void clearOnVideoViewStateChangeListeners() {
        mStateChangeListeners.clear();
    }

    /**
     * 开始播放：未准备时先准备，暂停或完成时继续播放
     */
    public void start() {
        // A missing, idle or failed player is rebuilt from the URL; a prepared, paused, completed
        // or buffering one is started in place; a preparing or already playing one is left alone.
        if (mMediaPlayer == null || mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_ERROR) {
            startPrepare();
        } else if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    private void startPrepare() {
        if (TextUtils.isEmpty(mUrl)) {
            // With no URL nothing happens, and the play state stays as it was.
            return;
        }
        // Each prepare builds a fresh MediaPlayer, releasing the old one first.
        releasePlayer();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> onPrepared());
        mMediaPlayer.setOnCompletionListener(mp -> onCompletion());
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Timber.e("MediaPlayer error what = " + what + " extra = " + extra);
            onError();
            // Returning true marks the error as handled, which keeps MediaPlayer from also calling
            // the completion listener.
            return true;
        });
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
            onInfo(what, extra);
            return true;
        });
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> onVideoSizeChanged(width, height));
        mMediaPlayer.setLooping(mPlayerConfig.isLooping);
        applyVolume();
        // If the texture is not ready yet, onSurfaceTextureAvailable attaches it later.
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        // Set before setDataSource so that an exception there ends in STATE_ERROR through onError
        // instead of staying in PREPARING.
        setPlayState(STATE_PREPARING);
        try {
            mMediaPlayer.setDataSource(mUrl);
            // Preparation continues in the background and ends in onPrepared or the error
            // listener.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Timber.e(e);
            onError();
        }
    }

    public void pause() {
        if (isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        // Unlike start, never prepares: with no player, or while idle, preparing or failed, it
        // does nothing.
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        releasePlayer();
        // IDLE makes the next start() prepare again from mUrl.
        setPlayState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentPlayState != STATE_ERROR
                && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    /**
     * 离开页面时为true：这时准备好的视频不会自动开始播放
     */
    public void setLeave(boolean isLeave) {
        mIsLeave = isLeave;
    }

    public void setMute(boolean isMute) {
        // Stored so that a player created later gets the same volume from startPrepare.
        mIsMute = isMute;
        applyVolume();
    }

    private void applyVolume() {
        if (mMediaPlayer != null) {
            float volume = mIsMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * 锁定控制器
     */
    public void setLock(boolean isLocked) {
        mIsLocked = isLocked;
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * 全屏：把自己移到Activity的内容区铺满
     */
    public void startFullScreen() {
        Activity activity = findActivity(getContext());
        // Returns unchanged when already full screen, when no Activity wraps the context, or when
        // the view has no parent.
        if (mIsFullScreen || activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        mNormalParent = (ViewGroup) getParent();
        // Index and layout params are captured before removeView, while the view is still in its
        // parent.
        mNormalIndex = mNormalParent.indexOfChild(this);
        mNormalLayoutParams = getLayoutParams();
        mNormalParent.removeView(this);
        // android.R.id.content is the Activity's content root, so MATCH_PARENT covers the whole
        // content area.
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIsFullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    /**
     * 退出全屏：放回原来的位置
     */
    public void stopFullScreen() {
        if (!mIsFullScreen) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        // Reinserting at the saved index keeps the sibling order as it was.
        mNormalParent.addView(this, mNormalIndex, mNormalLayoutParams);
        mIsFullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    /**
     * @return true:已处理返回键（退出全屏）
     */
    public boolean onBackPressed() {
        // The controller gets the first chance; then full screen is exited; otherwise the back
        // press is left unhandled.
        if (mVideoController != null && mVideoController.onBackPressed()) {
            return true;
        }
        if (mIsFullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity is found; returns null when the chain
        // holds none.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        // Keeps the screen on only in PLAYING; pausing, buffering or completing lets it turn off
        // again.
        setKeepScreenOn(playState == STATE_PLAYING);
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        for (int i = 0; i < mStateChangeListeners.size(); i++) {
            mStateChangeListeners.get(i).onPlayStateChanged(playState);
        }
    }

    private void setPlayerState(int playerState) {
        for (int i = 0; i < mStateChangeListeners.size(); i++) {
            mStateChangeListeners.get(i).onPlayerStateChanged(playerState);
        }
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        // 离开页面期间准备好的视频等resume()再播放
        if (!mIsLeave) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion() {
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onInfo(int what, int extra) {
        // Other info codes are ignored and leave the state unchanged.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setPlayState(STATE_BUFFERING);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setPlayState(STATE_BUFFERED);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        // A new video size changes the aspect ratio, so the TextureView is measured again.
        mRenderView.requestLayout();
    }

    /**
     * 按缩放方式是否要裁剪铺满（封面ThumbView也用同样的规则）
     */
    public static boolean isCropScale(int screenScale, int videoWidth, int videoHeight) {
        // Example: a 720x1280 video under SCREEN_SCALE_ADAPTIVE is cropped; a 1280x720 video, or
        // any video under another scale, is fitted.
        return screenScale == SCREEN_SCALE_ADAPTIVE && videoHeight > videoWidth;
    }

    /**
     * 画面：按视频宽高比和缩放方式计算大小，居中显示
     */
    private class RenderView extends TextureView implements TextureView.SurfaceTextureListener {

        RenderView(Context context) {
            super(context);
            setSurfaceTextureListener(this);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Skips scaling until both the video size and the available size are known, keeping
            // the parent's size meanwhile.
            if (mVideoWidth > 0 && mVideoHeight > 0 && width > 0 && height > 0) {
                boolean crop = isCropScale(mScreenScale, mVideoWidth, mVideoHeight);
                // Crop takes the larger ratio so the video covers the view; fit takes the smaller
                // so all of it shows. In a 1080x1600 view a cropped 720x1280 video gets max(1.5,
                // 1.25)=1.5, giving 1080x1920, centered so the excess is cut at top and bottom; a
                // fitted 1280x720 video gets min(0.84, 2.22), giving 1080x607.
                float scale = crop
                        ? Math.max((float) width / mVideoWidth, (float) height / mVideoHeight)
                        : Math.min((float) width / mVideoWidth, (float) height / mVideoHeight);
                width = (int) (mVideoWidth * scale);
                height = (int) (mVideoHeight * scale);
            }
            setMeasuredDimension(width, height);
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            // The player may not exist yet; startPrepare attaches this surface when it creates
            // one.
            mSurface = new Surface(surfaceTexture);
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(mSurface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            if (mMediaPlayer != null) {
                // Detaches the player first so it no longer holds the surface that is released
                // next.
                mMediaPlayer.setSurface(null);
            }
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
            // Returning true lets TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    }
}
