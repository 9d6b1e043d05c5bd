/*
 * Fills the package-private mErrorHandler field of an existing CompleteInfoPresenter from a
 * provider. The static injectMErrorHandler does the assignment and is also called directly by the
 * presenter's factory.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompleteInfoPresenter_MembersInjector
    implements MembersInjector<CompleteInfoPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CompleteInfoPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<CompleteInfoPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CompleteInfoPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CompleteInfoPresenter instance) {
    // Asks the provider for a handler on every injection.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      CompleteInfoPresenter instance, RxErrorHandler mErrorHandler) {
    // A direct write to a package-private field, which works only because this class shares the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
