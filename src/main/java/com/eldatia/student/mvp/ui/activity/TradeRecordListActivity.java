/*
 * Shows the trade record list: a vertical RecyclerView with divider lines, backed by an injected
 * adapter, and a LoadPageView that covers it while data loads. setupActivityComponent builds the
 * Dagger component that fills the presenter and the adapter, and initData needs both. initData
 * shows the loading state, wires up the list and asks the presenter for records. The presenter
 * then reports back through the contract's View methods, such as hideLoading and showMessage.
 */
package com.eldatia.student.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.student.R;
import com.eldatia.student.di.component.DaggerTradeRecordListComponent;
import com.eldatia.student.di.module.TradeRecordListModule;
import com.eldatia.student.mvp.contract.TradeRecordListContract;
import com.eldatia.student.mvp.presenter.TradeRecordListPresenter;
import com.eldatia.student.mvp.ui.adapter.TradeRecordListAdapter;
import com.eldatia.student.widget.LoadPageView;

import javax.inject.Inject;

public class TradeRecordListActivity extends BaseActivity<TradeRecordListPresenter> implements TradeRecordListContract.View {


    @BindView(R.id.rv_trade_record)
    RecyclerView rvTradeRecord;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;

    @Inject
    TradeRecordListAdapter tradeRecordListAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module is built with this activity, and inject fills mPresenter and
        // tradeRecordListAdapter before initData uses them.
        DaggerTradeRecordListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .tradeRecordListModule(new TradeRecordListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Loading is shown before the request starts, so the page stays covered until hideLoading
        // is called.
        showLoading();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.list_divider));
        rvTradeRecord.addItemDecoration(dividerItemDecoration);
        rvTradeRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTradeRecord.setAdapter(tradeRecordListAdapter);
        // The request is made last, after the adapter is attached, so any results have a list to
        // appear in.
        mPresenter.requestTradeRecordList();

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trade_record_list;
    }

    @Override
    public LoadPageView getLoadViewPage() {
        return loadPageView;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void showLoading() {
        // The null checks cover calls that arrive before binding or after unbind, when the bound
        // field is null.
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

    @Override
    public Activity getActivity() {
        return this;
    }

}
