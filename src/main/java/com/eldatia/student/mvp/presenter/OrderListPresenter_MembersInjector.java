/*
 * Fills the three injected fields of an OrderListPresenter that already exists. The instance path,
 * injectMembers, takes one value from each stored provider and hands it to the matching static
 * setter. The factory skips the providers held here and calls those static setters directly after
 * it constructs the presenter. Each setter is a plain field write, so the fields must be reachable
 * from this package.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.model.entry.OrderList;
import com.eldatia.student.mvp.ui.adapter.OrderListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderListPresenter_MembersInjector
    implements MembersInjector<OrderListPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<OrderList>> orderListProvider;

  private final Provider<OrderListAdapter> orderListAdapterProvider;

  public OrderListPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<OrderList>> orderListProvider,
      Provider<OrderListAdapter> orderListAdapterProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.orderListProvider = orderListProvider;
    this.orderListAdapterProvider = orderListAdapterProvider;
  }

  public static MembersInjector<OrderListPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<OrderList>> orderListProvider,
      Provider<OrderListAdapter> orderListAdapterProvider) {
    return new OrderListPresenter_MembersInjector(
        mRxErrorHandlerProvider, orderListProvider, orderListAdapterProvider);
  }

  /**
   * Every call asks each provider for a value again. Calling it twice on the same presenter
   * overwrites the earlier field values.
   */
  @Override
  public void injectMembers(OrderListPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectOrderList(instance, orderListProvider.get());
    injectOrderListAdapter(instance, orderListAdapterProvider.get());
  }

  /**
   * Plain assignment with no check, so a null argument is stored as null.
   */
  public static void injectMRxErrorHandler(
      OrderListPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectOrderList(OrderListPresenter instance, List<OrderList> orderList) {
    instance.orderList = orderList;
  }

  public static void injectOrderListAdapter(
      OrderListPresenter instance, OrderListAdapter orderListAdapter) {
    instance.orderListAdapter = orderListAdapter;
  }
}
