/*
 * Sets OrderFinishPresenter's mRxErrorHandler field from a provider. injectMembers fetches a
 * handler on each call, and the static injectMRxErrorHandler is the same step the factory runs
 * after construction.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderFinishPresenter_MembersInjector implements MembersInjector<OrderFinishPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public OrderFinishPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<OrderFinishPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new OrderFinishPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OrderFinishPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      OrderFinishPresenter instance, RxErrorHandler mRxErrorHandler) {
    // A direct field write, which works because the field is not private and this class shares the
    // presenter's package.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
