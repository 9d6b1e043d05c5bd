/*
 * Injects an AskFragment's dependencies: injectMembers takes a presenter and an error handler from
 * the two providers on each call. It sets the presenter through the base fragment's injector and
 * the error-handler field directly. create builds an instance from the providers, and
 * injectMErrorHandler is static so that field can be set on its own.
 */
package com.eldatia.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.eldatia.student.mvp.presenter.AskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AskFragment_MembersInjector implements MembersInjector<AskFragment> {
  private final Provider<AskPresenter> mPresenterProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AskFragment_MembersInjector(
      Provider<AskPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<AskFragment> create(
      Provider<AskPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AskFragment_MembersInjector(mPresenterProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(AskFragment instance) {
    // The presenter is set first, then the error handler.
    BaseFragment_MembersInjector.<AskPresenter>injectMPresenter(instance, mPresenterProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      AskFragment instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
