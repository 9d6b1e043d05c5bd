/*
 * Vertical LinearLayout that scrolls itself to collapse its first child down to mTopOffset pixels
 * before letting the page below scroll. onMeasure makes the layout taller than its window by
 * mMaxY, and scrollTo clamps every scroll into 0..mMaxY. dispatchTouchEvent decides on each move
 * whether to scroll this view or pass the gesture to the children, asking HeaderScrollHelper
 * whether the current page list is at its top before expanding. Scroll changes are reported to
 * OnScrollListener together with the maximum.
 */
package com.eldatia.student.widget.headerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 带可折叠头部的竖直布局：第一个子View是头部，其余（指示器、ViewPager）在下面。
 * 上滑时先把头部收起到只剩topOffset，再交给当前页面的列表滚动；
 * 下滑时列表回到顶部后再展开头部。
 */
public class HeaderViewPager extends LinearLayout {
    private final HeaderScrollHelper mScrollHelper = new HeaderScrollHelper();
    private final int mTouchSlop;
    private int mTopOffset;
    /**
     * Largest allowed scrollY: header height minus mTopOffset, never negative, recomputed on each
     * measure.
     */
    private int mMaxY;
    private float mDownX;
    private float mDownY;
    /**
     * Y of the previous event, used to turn each move into a scroll delta.
     */
    private float mLastY;
    private boolean mVerticalDrag;
    /**
     * True while this view is consuming the gesture and the children have been sent a cancel.
     */
    private boolean mSelfScrolling;
    private OnScrollListener mOnScrollListener;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer scrollableContainer) {
        mScrollHelper.setCurrentScrollableContainer(scrollableContainer);
    }

    /**
     * 头部收起后保留的高度
     */
    public void setTopOffset(int topOffset) {
        mTopOffset = topOffset;
        requestLayout();
    }

    public void setOnScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildAt(0);
        if (head != null) {
            // Measures the header with an unspecified height to get its natural height before the
            // real pass.
            measureChildWithMargins(head, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            mMaxY = Math.max(0, head.getMeasuredHeight() - mTopOffset);
        }
        // 整体比可见区域高出mMaxY，头部收起后下面的内容正好占满可见区域
        int height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + mMaxY, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy goes through scrollTo, so this clamp bounds every scroll, including those from
        // the touch handling.
        super.scrollTo(x, Math.max(0, Math.min(y, mMaxY)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(t, mMaxY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastY = y;
                mVerticalDrag = false;
                mSelfScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Locks into a vertical drag once the movement passes the touch slop and is more
                // vertical than horizontal; it stays locked until the next down.
                if (!mVerticalDrag && Math.abs(y - mDownY) > mTouchSlop && Math.abs(y - mDownY) > Math.abs(x - mDownX)) {
                    mVerticalDrag = true;
                }
                // Positive when the finger moves up. mLastY is updated on every move, even before
                // the drag is locked, so the first scroll uses only the latest step rather than
                // the whole slop distance.
                int dy = (int) (mLastY - y);
                mLastY = y;
                if (mVerticalDrag) {
                    int scrollY = getScrollY();
                    // Collapses while the finger moves up and the header is not fully collapsed;
                    // expands only while moving down, with the header partly hidden and the page
                    // list unable to scroll further up.
                    boolean collapse = dy > 0 && scrollY < mMaxY;
                    boolean expand = dy < 0 && scrollY > 0 && mScrollHelper.isTop();
                    if (collapse || expand) {
                        if (!mSelfScrolling) {
                            // 由自己接管滑动，取消子View的本次触摸
                            mSelfScrolling = true;
                            sendToChildren(ev, MotionEvent.ACTION_CANCEL);
                        }
                        scrollBy(0, dy);
                        // Returning without calling super keeps these moves from reaching the
                        // children.
                        return true;
                    }
                    if (mSelfScrolling) {
                        // 交还给子View：先补一个按下事件，从当前位置开始滚动
                        mSelfScrolling = false;
                        // Without a new down, the children would get moves after the cancel with
                        // no start to the gesture.
                        sendToChildren(ev, MotionEvent.ACTION_DOWN);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSelfScrolling) {
                    mSelfScrolling = false;
                    // The children already received a cancel, so the up is consumed here.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void sendToChildren(MotionEvent ev, int action) {
        // Works on a copy so the original event keeps its action; calling super skips this class's
        // override, so the copy does not re-enter the drag logic.
        MotionEvent e = MotionEvent.obtain(ev);
        e.setAction(action);
        super.dispatchTouchEvent(e);
        e.recycle();
    }
}
