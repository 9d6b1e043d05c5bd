package com.eldatia.student.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.eldatia.student.R;

/**
 * 小号的列表底部加载更多视图，用于评论等紧凑列表
 */
public class CommonLoadMoreViewSmall extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.widget_load_more_small;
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
