/*
 * Builds OrderDetailPresenter for Dagger: get() takes the model and view from their providers,
 * calls the constructor, then sets mRxErrorHandler through the members injector before returning
 * the presenter.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.OrderDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<OrderDetailContract.Model> modelProvider;

  private final Provider<OrderDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public OrderDetailPresenter_Factory(
      Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Each call to get() fetches fresh values from the providers and returns a new presenter.
    OrderDetailPresenter instance =
        new OrderDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection has to follow construction, since the field lives on the new instance.
    OrderDetailPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched until get() is called.
   */
  public static OrderDetailPresenter_Factory create(
      Provider<OrderDetailContract.Model> modelProvider,
      Provider<OrderDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new OrderDetailPresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Builds the presenter without field injection, so mRxErrorHandler stays null until something
   * sets it.
   */
  public static OrderDetailPresenter newOrderDetailPresenter(
      OrderDetailContract.Model model, OrderDetailContract.View rootView) {
    return new OrderDetailPresenter(model, rootView);
  }
}
