/*
 * Shows the user's orders in a paged RecyclerView. After injection supplies the adapter and the
 * backing list, initData connects item clicks to OrderDetailActivity with the tapped order's id.
 * It also routes load-more requests to the presenter, adds a divider and layout manager, then asks
 * the presenter for the first page. Loading state is shown on a LoadPageView, which callers reach
 * through getLoadViewPage.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;
import com.eldatia.student.di.component.DaggerOrderListComponent;
import com.eldatia.student.di.module.OrderListModule;
import com.eldatia.student.mvp.contract.OrderListContract;
import com.eldatia.student.mvp.model.entry.OrderList;
import com.eldatia.student.mvp.presenter.OrderListPresenter;
import com.eldatia.student.mvp.ui.adapter.OrderListAdapter;
import com.eldatia.student.widget.CommonLoadMoreView;
import com.eldatia.student.widget.LoadPageView;

import java.util.List;

import javax.inject.Inject;

/**
 * 订单列表界面
 */
public class OrderListActivity extends BaseActivity<OrderListPresenter> implements OrderListContract.View {

    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;

    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;

    /**
     * Supplied by the component; initData sets its listeners and load-more view before attaching
     * it to the RecyclerView.
     */
    @Inject
    OrderListAdapter orderListAdapter;

    /**
     * The item click handler indexes this list with the adapter position, so the right order opens
     * only if the adapter shows this same list in the same order.
     */
    @Inject
    List<OrderList> orderListList;

    //列表条目监听
    BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> launchActivity(new Intent(getActivity()
            , OrderDetailActivity.class).putExtra("orderId", orderListList.get(position).getOrderId()));

    //加载更多
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = () -> mPresenter.loadMore();

    /**
     * Builds the component with this activity inside the module and injects the presenter, adapter
     * and list.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderListComponent.builder()
                .appComponent(appComponent)
                .orderListModule(new OrderListModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The LoadPageView stays in its loading state until hideLoading is called.
        showLoading();
        orderListAdapter.setOnItemClickListener(onItemClickListener);
        orderListAdapter.setLoadMoreView(new CommonLoadMoreView());
        // The RecyclerView is passed so the adapter can watch its scrolling and call loadMore near
        // the end of the list.
        orderListAdapter.setOnLoadMoreListener(loadMoreListener, rvOrderList);
        //条目分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.list_divider));
        rvOrderList.addItemDecoration(dividerItemDecoration);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is attached only after its listeners and load-more view are set.
        rvOrderList.setAdapter(orderListAdapter);
        // Runs last, once the list is fully wired, so the first page has a view to fill.
        mPresenter.requestOrderList();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public LoadPageView getLoadViewPage() {
        return loadPageView;
    }

    @Override
    public void showLoading() {
        // Does nothing while the field is null, as it is once the view binding has been cleared.
        if (loadPageView != null) {
            loadPageView.loading();
        }
    }

    @Override
    public void hideLoading() {
        if (loadPageView != null) {
            loadPageView.loaded();
        }
    }
}
