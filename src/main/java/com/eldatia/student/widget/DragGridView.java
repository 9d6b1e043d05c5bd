/*
 * GridView that turns a long press on a movable cell into a drag that reorders the adapter's items
 * as the finger moves. dispatchTouchEvent records the pressed cell on down and posts startDrag
 * after the long-press timeout; moving past the touch slop first cancels it. While dragging, each
 * move over another allowed cell calls reorderItems and then follows the item to its new position.
 * Dragging works only with an EldaTiaDragBaseAdapter, and canMove checks both the dragged cell and
 * every drop target.
 */
package com.eldatia.student.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.eldatia.student.mvp.ui.adapter.EldaTiaDragBaseAdapter;

/**
 * 长按拖动排序的GridView：长按一格后拖到别的格子上，两格交换到新顺序（由EldaTiaDragBaseAdapter.reorderItems完成）
 */
public class DragGridView extends GridView {
    private final int mTouchSlop;
    private int mDragPosition = INVALID_POSITION;
    private int mDownPosition = INVALID_POSITION;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;

    private final Runnable mStartDragRunnable = this::startDrag;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private EldaTiaDragBaseAdapter getDragAdapter() {
        ListAdapter adapter = getAdapter();
        return adapter instanceof EldaTiaDragBaseAdapter ? (EldaTiaDragBaseAdapter) adapter : null;
    }

    /**
     * 该位置能否拖动或作为放下的位置
     */
    private boolean canMove(int position) {
        EldaTiaDragBaseAdapter adapter = getDragAdapter();
        // pointToPosition returns INVALID_POSITION when the touch falls between cells or outside
        // them.
        if (adapter == null || position == INVALID_POSITION || position >= adapter.getCount()) {
            return false;
        }
        // No reordering is allowed while the adapter reports an upload in progress.
        if (adapter.isUploading() || !adapter.canReorder(position)) {
            return false;
        }
        // firstImmovable and lastImmovable pin the first or last slot, so nothing can be dragged
        // from them or dropped onto them.
        if (adapter.firstImmovable && position == 0) {
            return false;
        }
        return !(adapter.lastImmovable && position == adapter.getCount() - 1);
    }

    private void startDrag() {
        if (!canMove(mDownPosition)) {
            return;
        }
        mDragging = true;
        mDragPosition = mDownPosition;
        getDragAdapter().hideCoverView();
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        // 通知子View取消本次点击
        MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, mDownX, mDownY, 0);
        // The event is sent through super so that this class's own dispatch logic does not treat
        // it as the end of the drag.
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
        // Keeps scrolling parents from taking over the gesture while the finger moves the cell.
        requestDisallowInterceptTouchEvent(true);
        // Lays out again so the dragged cell turns semi-transparent at once.
        layoutChildren();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownPosition = pointToPosition((int) mDownX, (int) mDownY);
                // Every down schedules the drag; UP, CANCEL or a move past the slop removes it
                // before it fires.
                postDelayed(mStartDragRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                    if (target != mDragPosition && canMove(target)) {
                        getDragAdapter().reorderItems(mDragPosition, target);
                        // Updating the position keeps later moves relative to where the item now
                        // sits: dragging 1 over 3 and then over 4 calls reorderItems(1,3) and then
                        // (3,4).
                        mDragPosition = target;
                    }
                    // Drag moves are consumed, so the grid neither scrolls nor passes them on to
                    // its children.
                    return true;
                }
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop || Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    removeCallbacks(mStartDragRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mStartDragRunnable);
                if (mDragging) {
                    mDragging = false;
                    mDragPosition = INVALID_POSITION;
                    // Lays out again to restore full opacity on every cell.
                    layoutChildren();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // 拖动中的格子半透明显示
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            // Child i shows adapter position first + i, which is how the dragged item is found
            // among the visible children.
            getChildAt(i).setAlpha(mDragging && first + i == mDragPosition ? 0.5f : 1f);
        }
    }
}
