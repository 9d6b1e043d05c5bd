/*
 * Sets the RxErrorHandler field of an AnswersPresenter from a provider. injectMembers fetches one
 * handler from the provider per call and hands it to the static injectMErrorHandler, which can
 * also be called directly with a handler already in hand.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnswersPresenter_MembersInjector
    implements MembersInjector<AnswersPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AnswersPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AnswersPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AnswersPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AnswersPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      AnswersPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the package-visible field directly, so this class has to stay in the presenter's
    // package.
    instance.mErrorHandler = mErrorHandler;
  }
}
