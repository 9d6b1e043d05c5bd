/*
 * Builds OrderFinishPresenter for Dagger: get() takes the model and view from their providers,
 * calls the constructor, then sets mRxErrorHandler through the members injector before returning
 * the presenter.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.OrderFinishContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderFinishPresenter_Factory implements Factory<OrderFinishPresenter> {
  private final Provider<OrderFinishContract.Model> modelProvider;

  private final Provider<OrderFinishContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public OrderFinishPresenter_Factory(
      Provider<OrderFinishContract.Model> modelProvider,
      Provider<OrderFinishContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public OrderFinishPresenter get() {
    // Each call to get() fetches fresh values from the providers and returns a new presenter.
    OrderFinishPresenter instance =
        new OrderFinishPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection has to follow construction, since the field lives on the new instance.
    OrderFinishPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched until get() is called.
   */
  public static OrderFinishPresenter_Factory create(
      Provider<OrderFinishContract.Model> modelProvider,
      Provider<OrderFinishContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new OrderFinishPresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Builds the presenter without field injection, so mRxErrorHandler stays null until something
   * sets it.
   */
  public static OrderFinishPresenter newOrderFinishPresenter(
      OrderFinishContract.Model model, OrderFinishContract.View rootView) {
    return new OrderFinishPresenter(model, rootView);
  }
}
