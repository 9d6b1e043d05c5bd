/*
 * Sets the RxErrorHandler field of an existing AskPresenter. injectMembers takes a handler from
 * the provider on each call, while the static injectMErrorHandler assigns a given handler and is
 * what AskPresenter_Factory uses right after construction.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AskPresenter_MembersInjector implements MembersInjector<AskPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AskPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AskPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AskPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AskPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      AskPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the package-visible field directly, so this class must stay in the presenter's
    // package.
    instance.mErrorHandler = mErrorHandler;
  }
}
