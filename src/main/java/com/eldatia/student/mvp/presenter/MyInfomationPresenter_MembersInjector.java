/*
 * Sets MyInfomationPresenter's mRxErrorHandler field from a provider. injectMembers fetches a
 * handler on each call, and the static injectMRxErrorHandler is the same step the factory runs
 * after construction.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyInfomationPresenter_MembersInjector implements MembersInjector<MyInfomationPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public MyInfomationPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<MyInfomationPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new MyInfomationPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MyInfomationPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      MyInfomationPresenter instance, RxErrorHandler mRxErrorHandler) {
    // A direct field write, which works because the field is not private and this class shares the
    // presenter's package.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
