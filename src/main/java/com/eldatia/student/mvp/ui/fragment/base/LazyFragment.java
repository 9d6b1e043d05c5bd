/*
 * Tracks whether a fragment is really seen by the user by combining its own visibility hint, its
 * parent's visibility and the resume and pause lifecycle into one flag, isVisibleToUser. Every
 * change goes through dispatchVisibleChanged. It ignores repeats, runs lazyLoadData on the first
 * true and calls onVisibleToUserChanged. It then pushes the new state down to child LazyFragments
 * whose views exist. Setup runs in onCreate (bus registration and injection), then onCreateView
 * (initView plus ButterKnife), then onActivityCreated (initData, after which visibility is
 * dispatched).
 */
package com.eldatia.student.mvp.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * 懒加载 Fragment 基类：第一次对用户可见时调用 {@link #lazyLoadData()}，
 * 之后每次可见性变化（ViewPager 切换、页面 onResume/onPause、父 Fragment 可见性变化）
 * 调用 {@link #onVisibleToUserChanged(boolean, boolean)}，并传给子 Fragment。
 */
public abstract class LazyFragment<P extends IPresenter> extends RxFragment {
    @Inject
    @Nullable
    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;
    /**
     * False until initData has run and again after onDestroyView; visibility changes are not
     * dispatched while it is false.
     */
    private boolean isViewCreated;
    /**
     * Never reset, so lazyLoadData runs once per instance even if the view is destroyed and
     * recreated.
     */
    private boolean isFirstVisible = true;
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
            // A recreated view drops the old binding before the new one is made.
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
        // Set after initData so no visibility callback runs before the subclass has set up its
        // data; the check below handles a hint that was set while the view did not exist yet.
        isViewCreated = true;
        if (shouldBeVisible()) {
            dispatchVisibleChanged(true, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            // A hint of true still dispatches false while the parent is hidden.
            dispatchVisibleChanged(isVisibleToUser && shouldBeVisible(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isViewCreated && shouldBeVisible()) {
            dispatchVisibleChanged(true, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Not guarded by isViewCreated; if the flag is already false, the dispatch returns at
        // once.
        dispatchVisibleChanged(false, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Clearing the flag lets the next created view report visibility again.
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

    /**
     * 自己的 UserVisibleHint 为真，且父 Fragment（如有）对用户可见
     */
    private boolean shouldBeVisible() {
        Fragment parent = getParentFragment();
        // A LazyFragment parent is judged by its computed flag, and any other parent only by its
        // hint.
        boolean parentVisible = parent == null || (parent instanceof LazyFragment
                ? ((LazyFragment) parent).isVisibleToUser : parent.getUserVisibleHint());
        return getUserVisibleHint() && parentVisible;
    }

    private void dispatchVisibleChanged(boolean visible, boolean invokeInResumeOrPause) {
        if (isVisibleToUser == visible) {
            return;
        }
        // Updated before the children are visited, because their shouldBeVisible reads this
        // parent's flag; e.g. when a parent turns visible, a child whose hint is true sees true
        // and gets its first lazyLoadData.
        isVisibleToUser = visible;
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            lazyLoadData();
        }
        onVisibleToUserChanged(visible, invokeInResumeOrPause);
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof LazyFragment) {
                LazyFragment lazyChild = (LazyFragment) child;
                if (lazyChild.isViewCreated) {
                    lazyChild.dispatchVisibleChanged(visible && lazyChild.shouldBeVisible(), invokeInResumeOrPause);
                }
            }
        }
    }

    /**
     * 第一次对用户可见时调用一次
     */
    protected abstract void lazyLoadData();

    /**
     * @param isVisibleToUser       当前是否对用户可见
     * @param invokeInResumeOrPause 是否由 onResume/onPause 引起
     */
    public abstract void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause);

    public abstract void setupFragmentComponent(@NonNull AppComponent appComponent);

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract void setData(@Nullable Object data);
}
