/*
 * Custom view that draws a heart glyph centered in its bounds, colored by the liked flag. Clicks
 * go to its own onClick, which flips the flag, redraws and calls the listener's liked or unLiked
 * for the new state. setLiked changes the flag and redraws without calling the listener.
 */
package com.eldatia.student.widget.likebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 点赞按钮：画一颗心，已赞为红色、未赞为灰色。点击切换状态并回调OnLikeListener，
 * setLiked只改状态不回调
 */
public class LikeButton extends View implements View.OnClickListener {
    private static final int COLOR_LIKED = 0xFFFF2D55;
    private static final int COLOR_UNLIKED = 0xFFAAAAAA;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mLiked;
    private OnLikeListener mOnLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The view registers itself as its own click listener; a later outside setOnClickListener
        // call would replace the toggling.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mLiked = !mLiked;
        invalidate();
        if (mOnLikeListener != null) {
            if (mLiked) {
                mOnLikeListener.liked(this);
            } else {
                mOnLikeListener.unLiked(this);
            }
        }
    }

    public void setOnLikeListener(OnLikeListener l) {
        mOnLikeListener = l;
    }

    public boolean isLiked() {
        return mLiked;
    }

    public void setLiked(boolean liked) {
        mLiked = liked;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 36dp square; resolveSize caps it under AT_MOST and takes the parent's size
        // under EXACTLY.
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        // 80% of the shorter side, so the glyph fits in non-square bounds.
        mPaint.setTextSize(size * 0.8f);
        mPaint.setColor(mLiked ? COLOR_LIKED : COLOR_UNLIKED);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centers the glyph vertically: ascent is negative and descent positive, so e.g. ascent
        // -20 and descent 6 put the baseline 7px below the center.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        // Horizontal centering comes from the CENTER text alignment set in the constructor.
        canvas.drawText("\u2665", getWidth() / 2f, baseline, mPaint);
    }
}
