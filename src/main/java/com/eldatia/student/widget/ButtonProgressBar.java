/*
 * Custom button view that draws its own centred text and a translucent progress overlay on top of
 * its background. Its state moves between normal, loading and finished. startLoader runs an
 * endlessly repeating animator whose value drives a sweeping band in onDraw, stopLoader stops it
 * and paints the whole button, and reset clears the overlay. Each of these goes through
 * cancelAnimator first, so only one animator ever writes mProgress.
 */
package com.eldatia.student.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带进度的按钮：按下后startLoader()在按钮背景上来回走一段进度色，
 * stopLoader()填满进度，reset()回到初始样子
 */
public class ButtonProgressBar extends View {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_FINISHED = 2;

    private String mText = "";
    /**
     * The default overlay is white at about 40% alpha (0x66 of 0xFF), painted over the background
     * colour.
     */
    private int mProgressColor = 0x66FFFFFF;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mState = STATE_NORMAL;
    private float mProgress;
    private ValueAnimator mAnimator;

    public ButtonProgressBar(Context context) {
        this(context, null);
    }

    public ButtonProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 14 is in sp; multiplying by scaledDensity makes the text follow the user's font-size
        // setting.
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        setClickable(true);
        // The red fallback is used only when no background came from XML or a style.
        if (getBackground() == null) {
            setBackgroundColor(0xFFFF4F5A);
        }
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        // The text width decides the measured size, so new text needs a layout pass and not just a
        // redraw.
        requestLayout();
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    public void startLoader() {
        cancelAnimator();
        mState = STATE_LOADING;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(800);
        // With infinite repeats the animation never ends on its own; only stopLoader, reset,
        // another startLoader or detaching stops it.
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopLoader() {
        cancelAnimator();
        mState = STATE_FINISHED;
        mProgress = 1f;
        invalidate();
    }

    public void reset() {
        cancelAnimator();
        mState = STATE_NORMAL;
        mProgress = 0f;
        invalidate();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the repeating animator from invalidating a view that is no
        // longer shown.
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        // The wanted size is the text plus 12dp padding on each side horizontally and 12dp in
        // total vertically, plus the view's own padding; resolveSize then respects exact or
        // at-most limits from the parent.
        int w = (int) mTextPaint.measureText(mText) + pad * 2 + getPaddingLeft() + getPaddingRight();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int h = (int) (fm.descent - fm.ascent) + pad + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (mState == STATE_LOADING) {
            // 一段宽度为1/3的进度条从左往右循环移动
            float segment = w / 3f;
            // left runs from -w/3 at progress 0 to w at progress 1. For example, w=300 gives a
            // segment of 100, and at 0.5 left = -100 + 400 * 0.5 = 100, so the band covers
            // 100..200. Clamping keeps the partly entered band inside the view at both ends.
            float left = -segment + (w + segment) * mProgress;
            mProgressPaint.setColor(mProgressColor);
            canvas.drawRect(Math.max(0, left), 0, Math.min(w, left + segment), h, mProgressPaint);
        } else if (mState == STATE_FINISHED) {
            mProgressPaint.setColor(mProgressColor);
            canvas.drawRect(0, 0, w, h, mProgressPaint);
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Subtracting the average of ascent (negative) and descent centres the glyphs vertically,
        // rather than putting the baseline itself at the middle.
        float baseline = h / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(mText, w / 2f, baseline, mTextPaint);
    }
}
