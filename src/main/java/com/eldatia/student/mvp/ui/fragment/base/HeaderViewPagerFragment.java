package com.eldatia.student.mvp.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.eldatia.student.widget.headerviewpager.HeaderScrollHelper;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * 个人主页 HeaderViewPager 中各页的基类：提供可滚动的 View 给头部联动，
 * 可见性变化（ViewPager 切换、页面 onResume/onPause）时调用 {@link #onVisibleToUserChanged(boolean, boolean)}。
 */
public abstract class HeaderViewPagerFragment<P extends IPresenter> extends RxFragment
        implements HeaderScrollHelper.ScrollableContainer {
    @Inject
    @Nullable
    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;
    private boolean isViewCreated;
    private boolean isVisibleToUser;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        if (view != null) {
            if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
                mUnbinder.unbind();
            }
            mUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
        isViewCreated = true;
        if (getUserVisibleHint()) {
            dispatchVisibleChanged(true, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            dispatchVisibleChanged(isVisibleToUser, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isViewCreated && getUserVisibleHint()) {
            dispatchVisibleChanged(true, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibleChanged(false, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isVisibleToUser = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    private void dispatchVisibleChanged(boolean visible, boolean invokeInResumeOrPause) {
        if (isVisibleToUser == visible) {
            return;
        }
        isVisibleToUser = visible;
        onVisibleToUserChanged(visible, invokeInResumeOrPause);
    }

    /**
     * @param isVisibleToUser       当前是否对用户可见
     * @param invokeInResumeOrPause 是否由 onResume/onPause 引起
     */
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
    }

    /**
     * @return true 表示已处理返回键
     */
    public boolean onBackPressed() {
        return false;
    }

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract void setData(@Nullable Object data);
}
