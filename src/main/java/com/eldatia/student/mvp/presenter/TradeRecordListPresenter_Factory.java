/*
 * Builds a TradeRecordListPresenter from five Providers. get calls the constructor with a model
 * and a view, then passes the error handler, record list and adapter to the MembersInjector's
 * static setters, in that order, before returning. Each get asks every Provider again, so whether
 * instances are shared depends on the Providers handed to create, not on this class.
 * newTradeRecordListPresenter only runs the constructor and leaves the three fields unset, so its
 * caller must inject them.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.TradeRecordListContract;
import com.eldatia.student.mvp.model.entry.TradeRecord;
import com.eldatia.student.mvp.ui.adapter.TradeRecordListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TradeRecordListPresenter_Factory implements Factory<TradeRecordListPresenter> {
  private final Provider<TradeRecordListContract.Model> modelProvider;

  private final Provider<TradeRecordListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<TradeRecord>> tradeRecordListProvider;

  private final Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider;

  public TradeRecordListPresenter_Factory(
      Provider<TradeRecordListContract.Model> modelProvider,
      Provider<TradeRecordListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<TradeRecord>> tradeRecordListProvider,
      Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.tradeRecordListProvider = tradeRecordListProvider;
    this.tradeRecordListAdapterProvider = tradeRecordListAdapterProvider;
  }

  @Override
  public TradeRecordListPresenter get() {
    // Constructor first: field injection needs an existing instance, and the model and view are
    // constructor parameters rather than fields.
    TradeRecordListPresenter instance =
        new TradeRecordListPresenter(modelProvider.get(), rootViewProvider.get());
    TradeRecordListPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    TradeRecordListPresenter_MembersInjector.injectTradeRecordList(instance, tradeRecordListProvider.get());
    TradeRecordListPresenter_MembersInjector.injectTradeRecordListAdapter(
        instance, tradeRecordListAdapterProvider.get());
    return instance;
  }

  /**
   * Static entry point; it stores the Providers without calling any of them, so nothing is created
   * until get.
   */
  public static TradeRecordListPresenter_Factory create(
      Provider<TradeRecordListContract.Model> modelProvider,
      Provider<TradeRecordListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<TradeRecord>> tradeRecordListProvider,
      Provider<TradeRecordListAdapter> tradeRecordListAdapterProvider) {
    return new TradeRecordListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mRxErrorHandlerProvider,
        tradeRecordListProvider,
        tradeRecordListAdapterProvider);
  }

  public static TradeRecordListPresenter newTradeRecordListPresenter(
      TradeRecordListContract.Model model, TradeRecordListContract.View rootView) {
    return new TradeRecordListPresenter(model, rootView);
  }
}
