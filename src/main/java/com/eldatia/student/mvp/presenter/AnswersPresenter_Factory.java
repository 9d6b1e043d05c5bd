/*
 * Builds AnswersPresenter objects for Dagger. get() constructs the presenter from the model and
 * view providers, then injects the error handler. create wraps the three providers.
 * newAnswersPresenter uses only the constructor, which leaves mErrorHandler null.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.AnswerContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnswersPresenter_Factory implements Factory<AnswersPresenter> {
  private final Provider<AnswerContract.Model> modelProvider;
  private final Provider<AnswerContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AnswersPresenter_Factory(Provider<AnswerContract.Model> modelProvider, Provider<AnswerContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AnswersPresenter get() {
    AnswersPresenter instance = new AnswersPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler must be in place before requestAnswerTop runs, because the ErrorHandleSubscriber
    // is built with it.
    AnswersPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static AnswersPresenter_Factory create(Provider<AnswerContract.Model> modelProvider, Provider<AnswerContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AnswersPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static AnswersPresenter newAnswersPresenter(AnswerContract.Model model, AnswerContract.View rootView) {
    return new AnswersPresenter(model, rootView);
  }
}
