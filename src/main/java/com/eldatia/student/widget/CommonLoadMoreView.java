/*
 * Gives the adapter library's load-more footer a layout and the ids of its loading, failed and end
 * child views, which the library shows one at a time by state.
 */
package com.eldatia.student.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.eldatia.student.R;

/**
 * 列表底部加载更多视图：加载中、加载失败（点击重试）、没有更多
 */
public class CommonLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.widget_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.widget_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.widget_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.widget_load_more_end;
    }
}
