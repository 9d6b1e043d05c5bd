/*
 * Sets the one injected field of AnswerDetailPresenter. injectMembers takes a handler from the
 * provider on every call and assigns it through the static injectMErrorHandler, which the factory
 * also calls directly.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnswerDetailPresenter_MembersInjector implements MembersInjector<AnswerDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AnswerDetailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AnswerDetailPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AnswerDetailPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AnswerDetailPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the presenter's package.
   */
  public static void injectMErrorHandler(AnswerDetailPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
