/*
 * Cover image that picks its scale type from the video size and the screen-scale mode. It asks
 * IjkVideoView.isCropScale whether to crop (CENTER_CROP) or fit (FIT_CENTER). Each setter stores
 * its value and reapplies, so the two setters may be called in any order, and fields not yet set
 * are 0.
 */
package com.eldatia.student.widget.videoplayer.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.eldatia.student.widget.videoplayer.player.IjkVideoView;

/**
 * 视频封面：按视频尺寸和缩放方式摆放封面图，与播放画面一致
 */
public class ThumbView extends AppCompatImageView {
    private int mVideoWidth;
    private int mVideoHeight;
    private int mScreenScale;

    public ThumbView(Context context) {
        super(context);
    }

    public ThumbView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        applyScale();
    }

    public void setScreenScale(int screenScale) {
        mScreenScale = screenScale;
        applyScale();
    }

    private void applyScale() {
        setScaleType(IjkVideoView.isCropScale(mScreenScale, mVideoWidth, mVideoHeight) ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
    }
}
