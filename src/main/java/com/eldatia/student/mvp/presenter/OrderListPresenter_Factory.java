/*
 * Builds an OrderListPresenter in two steps. First it passes the model and view from their
 * providers to the constructor. Then it sets the error handler, order list and adapter fields
 * through the static setters on OrderListPresenter_MembersInjector. The setting has to come after
 * construction because those setters write into an instance that already exists. Each call to
 * get() asks every provider for a value again, so whether two presenters share a list or adapter
 * depends only on how those providers are scoped.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.OrderListContract;
import com.eldatia.student.mvp.model.entry.OrderList;
import com.eldatia.student.mvp.ui.adapter.OrderListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  /**
   * The five providers are only stored here. None of them is asked for a value until get() runs,
   * so creating the factory resolves nothing.
   */
  private final Provider<OrderListContract.Model> modelProvider;

  private final Provider<OrderListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<List<OrderList>> orderListProvider;

  private final Provider<OrderListAdapter> orderListAdapterProvider;

  public OrderListPresenter_Factory(
      Provider<OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<OrderList>> orderListProvider,
      Provider<OrderListAdapter> orderListAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.orderListProvider = orderListProvider;
    this.orderListAdapterProvider = orderListAdapterProvider;
  }

  @Override
  public OrderListPresenter get() {
    // Constructor arguments are resolved first. The three field values are fetched afterwards in a
    // fixed order: error handler, then list, then adapter.
    OrderListPresenter instance =
        new OrderListPresenter(modelProvider.get(), rootViewProvider.get());
    OrderListPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    OrderListPresenter_MembersInjector.injectOrderList(instance, orderListProvider.get());
    OrderListPresenter_MembersInjector.injectOrderListAdapter(
        instance, orderListAdapterProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. It wraps the same five providers without resolving any
   * of them.
   */
  public static OrderListPresenter_Factory create(
      Provider<OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<List<OrderList>> orderListProvider,
      Provider<OrderListAdapter> orderListAdapterProvider) {
    return new OrderListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mRxErrorHandlerProvider,
        orderListProvider,
        orderListAdapterProvider);
  }

  /**
   * Uses only the constructor. mRxErrorHandler, orderList and orderListAdapter are not set by this
   * method, so the caller has to set them, for example with the members injector's static setters.
   */
  public static OrderListPresenter newOrderListPresenter(
      OrderListContract.Model model, OrderListContract.View rootView) {
    return new OrderListPresenter(model, rootView);
  }
}
