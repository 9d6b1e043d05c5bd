/*
 * Layout that, on each showHeart call, adds a heart-glyph TextView at the touch point, animates
 * it, and removes it when the animation ends.
 */
package com.eldatia.student.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 双击点赞时在手指位置冒出一颗红心，放大上飘后消失
 */
public class LikeView extends RelativeLayout {
    private static final int HEART_SIZE_DP = 80;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showHeart(MotionEvent e) {
        int size = (int) (HEART_SIZE_DP * getResources().getDisplayMetrics().density);
        TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextColor(0xFFFF2D55);
        heart.setTextSize(60);
        heart.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(size, size);
        // Centres the 80dp box horizontally on the touch and puts its bottom edge at the touch
        // point: at density 2 the size is 160, so a touch at (300,500) gives margins 220 and 340.
        lp.leftMargin = (int) e.getX() - size / 2;
        lp.topMargin = (int) e.getY() - size;
        addView(heart, lp);
        // Scaling, rising by one box height and fading all run together over 800ms; the end action
        // removes the heart so repeated taps don't pile up views.
        heart.animate()
                .scaleX(1.5f).scaleY(1.5f)
                .translationY(-size)
                .alpha(0f)
                .setDuration(800)
                .withEndAction(() -> removeView(heart))
                .start();
    }
}
