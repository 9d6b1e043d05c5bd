package com.eldatia.student.mvp.ui.fragment.base;

import com.jess.arms.mvp.IPresenter;
import com.eldatia.student.widget.headerviewpager.HeaderScrollHelper;

/**
 * 个人主页 HeaderViewPager 中各页的基类：提供可滚动的 View 给头部联动，
 * 可见性变化（ViewPager 切换、页面 onResume/onPause）时调用 {@link #onVisibleToUserChanged(boolean, boolean)}。
 */
public abstract class HeaderViewPagerFragment<P extends IPresenter> extends LazyFragment<P>
        implements HeaderScrollHelper.ScrollableContainer {

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
    }

    /**
     * @return true 表示已处理返回键
     */
    public boolean onBackPressed() {
        return false;
    }
}
