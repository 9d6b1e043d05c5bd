/*
 * Sets OrderDetailPresenter's mRxErrorHandler field from a provider. injectMembers fetches a
 * handler on each call, and the static injectMRxErrorHandler is the same step the factory runs
 * after construction.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPresenter_MembersInjector implements MembersInjector<OrderDetailPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public OrderDetailPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<OrderDetailPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new OrderDetailPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      OrderDetailPresenter instance, RxErrorHandler mRxErrorHandler) {
    // A direct field write, which works because the field is not private and this class shares the
    // presenter's package.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
