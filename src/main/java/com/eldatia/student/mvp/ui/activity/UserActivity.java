/*
 * Shows a paged user list in a RecyclerView inside a SwipeRefreshLayout, with the presenter,
 * layout manager and adapter supplied by the Dagger component built in setupActivityComponent.
 * initData wires the list and asks for the first page with requestUsers(true), and pull-to-refresh
 * repeats that call. Scrolling down to the bottom asks for the next page with requestUsers(false).
 * The swipe spinner serves as the refresh indicator through showLoading and hideLoading, and
 * isLoadingMore, toggled by startLoadMore and endLoadMore, blocks a second page request while one
 * is running.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.student.R;
import com.eldatia.student.di.component.DaggerUserComponent;
import com.eldatia.student.di.module.UserModule;
import com.eldatia.student.mvp.contract.UserContract;
import com.eldatia.student.mvp.presenter.UserPresenter;

import javax.inject.Inject;

/**
 * 用户列表：下拉刷新，滑到底部加载下一页
 */
public class UserActivity extends BaseActivity<UserPresenter> implements UserContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;

    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;

    /**
     * Stays true from startLoadMore until endLoadMore, and no further page is requested in
     * between.
     */
    private boolean isLoadingMore;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // UserModule receives this view so the component can build the presenter against it;
        // initData reads mPresenter, mLayoutManager and mAdapter, so they must be set by then.
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        swipeRefreshLayout.setOnRefreshListener(this);
        rvUser.setLayoutManager(mLayoutManager);
        rvUser.setAdapter(mAdapter);
        rvUser.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 向上滑到底部且没有正在加载时，加载下一页
                if (dy > 0 && !isLoadingMore && !swipeRefreshLayout.isRefreshing()
                        && !recyclerView.canScrollVertically(1)) {
                    // The request fires only on a downward scroll (dy > 0) with no refresh spinner
                    // showing, and only when canScrollVertically(1) is false, which means the list
                    // cannot move further down.
                    mPresenter.requestUsers(false);
                }
            }
        });
        mPresenter.requestUsers(true);
    }

    @Override
    public void onRefresh() {
        mPresenter.requestUsers(true);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void startLoadMore() {
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        // A new RxPermissions wrapper is created on each call.
        return new RxPermissions(this);
    }
}
