/*
 * Assigns SolvingPresenter's mRxErrorHandler after construction, through injectMembers with the
 * stored provider or through the static injectMRxErrorHandler with a given value. Direct
 * assignment requires that the field is not private.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SolvingPresenter_MembersInjector implements MembersInjector<SolvingPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public SolvingPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<SolvingPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new SolvingPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SolvingPresenter instance) {
    // The provider is called once for each injected instance.
    instance.mRxErrorHandler = mRxErrorHandlerProvider.get();
  }

  public static void injectMRxErrorHandler(
      SolvingPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
