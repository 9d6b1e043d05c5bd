/*
 * Fills a TradeRecordListActivity's injected fields from two providers. The presenter goes through
 * the base activity's injector into mPresenter. The adapter is written straight into the
 * package-visible tradeRecordListAdapter field. Each injectMembers call asks both providers again,
 * so whether instances are shared depends on how the providers are scoped.
 */
package com.eldatia.student.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.student.mvp.presenter.TradeRecordListPresenter;
import com.eldatia.student.mvp.ui.adapter.TradeRecordListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradeRecordListActivity_MembersInjector implements MembersInjector<TradeRecordListActivity> {
  private final Provider<TradeRecordListPresenter> mPresenterProvider;

  private final Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider;

  public TradeRecordListActivity_MembersInjector(
      Provider<TradeRecordListPresenter> mPresenterProvider,
      Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.tradeRecordListAdapterProvider = tradeRecordListAdapterProvider;
  }

  public static MembersInjector<TradeRecordListActivity> create(
      Provider<TradeRecordListPresenter> mPresenterProvider,
      Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider) {
    return new TradeRecordListActivity_MembersInjector(
        mPresenterProvider, tradeRecordListAdapterProvider);
  }

  @Override
  public void injectMembers(TradeRecordListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectTradeRecordListAdapter(instance, tradeRecordListAdapterProvider.get());
  }

  /**
   * Public and static so the adapter can be set on its own; this works only because the field is
   * not private.
   */
  public static void injectTradeRecordListAdapter(
      TradeRecordListActivity instance, TradeRecordListAdapter tradeRecordListAdapter) {
    instance.tradeRecordListAdapter = tradeRecordListAdapter;
  }
}
