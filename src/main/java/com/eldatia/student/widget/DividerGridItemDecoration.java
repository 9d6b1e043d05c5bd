/*
 * RecyclerView decoration for grids. getItemOffsets reserves room to the right of and below each
 * cell, and onDraw paints the divider drawable into that room. Line thickness comes from the
 * drawable's intrinsic size, with a minimum of 1px. Until setDivider is called, no space is
 * reserved and nothing is drawn.
 */
package com.eldatia.student.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：每格右侧和下方画分割线（最后一列不画右侧），线宽高取drawable的固有尺寸
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Context mContext;
    private Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        mContext = context;
    }

    public void setDivider(@DrawableRes int drawableRes) {
        mDivider = ContextCompat.getDrawable(mContext, drawableRes);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // A layout manager that is not a grid counts as one column, so every item is treated as
        // the last column and gets no right gap.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    private int dividerWidth() {
        // Colour drawables report an intrinsic size of -1, so the 1px minimum keeps the line
        // visible.
        return Math.max(mDivider.getIntrinsicWidth(), 1);
    }

    private int dividerHeight() {
        return Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        // This assumes each item takes one column: with 3 columns, positions 2, 5 and 8 get no
        // right gap. A position of -1 gives 0 % n == 0, so it is also treated as the last column.
        boolean lastColumn = (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastColumn ? 0 : dividerWidth(), dividerHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // 下方横线
            int left = child.getLeft() - params.leftMargin;
            // The horizontal line is extended by one divider width so it also covers the corner
            // below the vertical line.
            int right = child.getRight() + params.rightMargin + dividerWidth();
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + dividerHeight());
            mDivider.draw(c);
            // 右侧竖线
            int vLeft = child.getRight() + params.rightMargin;
            mDivider.setBounds(vLeft, child.getTop() - params.topMargin, vLeft + dividerWidth(), child.getBottom() + params.bottomMargin);
            mDivider.draw(c);
        }
    }
}
