/*
 * Sets SolvedPresenter's error handler after construction, either from the stored provider through
 * injectMembers or from a given value through the static injectMRxErrorHandler, which the factory
 * calls.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SolvedPresenter_MembersInjector implements MembersInjector<SolvedPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public SolvedPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<SolvedPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new SolvedPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SolvedPresenter instance) {
    // The provider is asked once for each injected instance, so presenters share a handler only if
    // the provider returns the same object.
    instance.mRxErrorHandler = mRxErrorHandlerProvider.get();
  }

  public static void injectMRxErrorHandler(
      SolvedPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
