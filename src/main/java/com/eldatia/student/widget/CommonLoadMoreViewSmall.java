/*
 * The same footer with a smaller layout; the inherited child ids must also exist in it.
 */
package com.eldatia.student.widget;

import com.eldatia.student.R;

/**
 * 小号的列表底部加载更多视图，用于评论等紧凑列表
 */
public class CommonLoadMoreViewSmall extends CommonLoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.widget_load_more_small;
    }
}
