/*
 * Text overlay for an image slot that shows its upload state: waiting, uploading with a pulsing
 * alpha animation, or failed with a tap-to-retry prompt. mType records the current state, and the
 * click listener reads it, so taps reach OnRefreshClickListener only while the failed state is
 * showing. Every state change first clears any running animation, and the done state hides the
 * view entirely.
 */
package com.eldatia.student.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 图片上传遮罩：0 上传完成（隐藏）、1 等待上传、3 上传失败（点击重试），上传中显示闪烁提示
 */
public class EldaTiaLayerView extends AppCompatTextView {
    private static final int TYPE_DONE = 0;
    private static final int TYPE_UPLOADING = 2;
    private static final int TYPE_FAILED = 3;

    private OnRefreshClickListener mOnRefreshClickListener;
    private int mType = TYPE_DONE;

    public EldaTiaLayerView(Context context) {
        this(context, null);
    }

    public EldaTiaLayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EldaTiaLayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0x99000000);
        setTextColor(Color.WHITE);
        setTextSize(12);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            // 只有失败状态点击才重试
            if (mType == TYPE_FAILED && mOnRefreshClickListener != null) {
                mOnRefreshClickListener.onRefresh();
            }
        });
    }

    public void setLayerViewType(int type) {
        if (type == TYPE_DONE) {
            hide();
        } else if (type == TYPE_FAILED) {
            showRefreshView(type);
        } else {
            clearAnimation();
            mType = type;
            setText("等待上传");
            setVisibility(VISIBLE);
        }
    }

    /**
     * 上传中
     */
    public void startAnimation() {
        mType = TYPE_UPLOADING;
        setText("上传中...");
        setVisibility(VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(1f, 0.4f);
        animation.setDuration(600);
        // REVERSE with infinite repeats fades from 1 to 0.4 and back every 1.2s until
        // clearAnimation is called.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        startAnimation(animation);
    }

    /**
     * 上传失败，显示重试
     */
    public void showRefreshView(int type) {
        clearAnimation();
        // The type passed in is stored as it is, so taps retry only when it equals 3.
        mType = type;
        setText("上传失败\n点击重试");
        setVisibility(VISIBLE);
    }

    public void hide() {
        clearAnimation();
        mType = TYPE_DONE;
        setVisibility(GONE);
    }

    public void setOnRefreshClickListener(OnRefreshClickListener l) {
        mOnRefreshClickListener = l;
    }

    public interface OnRefreshClickListener {
        void onRefresh();
    }
}
