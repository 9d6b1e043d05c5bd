/*
 * Assigns the three @Inject fields of a TradeRecordListPresenter that already exists.
 * injectMembers draws one value from each stored Provider and routes it through the matching
 * static setter, which writes the field directly. The Factory calls those same static setters
 * after constructing, so both paths set the fields identically. The order is handler, record list,
 * adapter, and nothing here checks for null values.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.model.entry.TradeRecord;
import com.eldatia.student.mvp.ui.adapter.TradeRecordListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TradeRecordListPresenter_MembersInjector
    implements MembersInjector<TradeRecordListPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<TradeRecord>> tradeRecordListProvider;

  private final Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider;

  public TradeRecordListPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<TradeRecord>> tradeRecordListProvider,
      Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.tradeRecordListProvider = tradeRecordListProvider;
    this.tradeRecordListAdapterProvider = tradeRecordListAdapterProvider;
  }

  public static MembersInjector<TradeRecordListPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<TradeRecord>> tradeRecordListProvider,
      Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider) {
    return new TradeRecordListPresenter_MembersInjector(
        mRxErrorHandlerProvider, tradeRecordListProvider, tradeRecordListAdapterProvider);
  }

  /**
   * Each call queries all three Providers anew, so injecting twice can replace earlier objects
   * with different ones when a Provider does not cache.
   */
  @Override
  public void injectMembers(TradeRecordListPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectTradeRecordList(instance, tradeRecordListProvider.get());
    injectTradeRecordListAdapter(instance, tradeRecordListAdapterProvider.get());
  }

  public static void injectMRxErrorHandler(
      TradeRecordListPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  /**
   * The list replaces whatever the field held; only the reference is assigned, so the presenter
   * and the Provider's caller share one list object.
   */
  public static void injectTradeRecordList(TradeRecordListPresenter instance, List<TradeRecord> tradeRecordList) {
    instance.tradeRecordList = tradeRecordList;
  }

  public static void injectTradeRecordListAdapter(
      TradeRecordListPresenter instance, TradeRecordListAdapter tradeRecordListAdapter) {
    instance.tradeRecordListAdapter = tradeRecordListAdapter;
  }
}
