/*
 * Assigns an RxErrorHandler to a MyAccountPresenter's mRxErrorHandler field. This happens per
 * instance through injectMembers, or directly through the static injectMRxErrorHandler that
 * MyAccountPresenter_Factory also uses.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyAccountPresenter_MembersInjector implements MembersInjector<MyAccountPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public MyAccountPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<MyAccountPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new MyAccountPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MyAccountPresenter instance) {
    // Calls the provider each time, so every injection uses whatever handler the provider returns
    // then.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      MyAccountPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
