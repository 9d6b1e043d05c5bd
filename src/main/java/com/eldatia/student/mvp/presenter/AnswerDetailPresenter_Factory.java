/*
 * Builds AnswerDetailPresenter objects for Dagger. get() calls the constructor with a model and
 * view from their providers, then sets the error handler through the members injector, so each
 * call gives a new presenter with its field filled. create wraps the three providers.
 * newAnswerDetailPresenter uses only the constructor and leaves mErrorHandler null.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.AnswerDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnswerDetailPresenter_Factory implements Factory<AnswerDetailPresenter> {
  private final Provider<AnswerDetailContract.Model> modelProvider;
  private final Provider<AnswerDetailContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AnswerDetailPresenter_Factory(Provider<AnswerDetailContract.Model> modelProvider, Provider<AnswerDetailContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AnswerDetailPresenter get() {
    // Each provider is asked once per get(). Whether the same model or view comes back across
    // calls depends on that provider's scope.
    AnswerDetailPresenter instance = new AnswerDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // This step runs after construction because mErrorHandler is a field and not a constructor
    // parameter.
    AnswerDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static AnswerDetailPresenter_Factory create(Provider<AnswerDetailContract.Model> modelProvider, Provider<AnswerDetailContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AnswerDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static AnswerDetailPresenter newAnswerDetailPresenter(AnswerDetailContract.Model model, AnswerDetailContract.View rootView) {
    return new AnswerDetailPresenter(model, rootView);
  }
}
