/*
 * Holds the scrollable container of the current page and answers whether its scrollable view is
 * already at the top.
 */
package com.eldatia.student.widget.headerviewpager;

import android.view.View;

/**
 * 记录HeaderViewPager当前页面里可滚动的View，用来判断它是否已滚到顶部
 */
public class HeaderScrollHelper {
    private ScrollableContainer mCurrentScrollableContainer;

    public interface ScrollableContainer {
        /**
         * @return 当前页面中可以竖直滚动的View（如RecyclerView）
         */
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    /**
     * 当前可滚动View是否已在顶部（没有时视为在顶部）
     */
    public boolean isTop() {
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        // canScrollVertically(-1) is false when the view cannot scroll further up; with no
        // container or no view, the header is allowed to expand.
        return view == null || !view.canScrollVertically(-1);
    }
}
