/*
 * Creates a new CommentPresenter on each get call. It takes the model and view from their
 * providers, runs the constructor, then assigns mRxErrorHandler through
 * CommentPresenter_MembersInjector. create only wraps the three providers. newCommentPresenter
 * runs the constructor alone, so its result has no error handler until it is injected.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.CommentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final Provider<CommentContract.Model> modelProvider;

  private final Provider<CommentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public CommentPresenter_Factory(
      Provider<CommentContract.Model> modelProvider,
      Provider<CommentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public CommentPresenter get() {
    CommentPresenter instance = new CommentPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler can only be set once the instance exists. Without this step, the presenter's
    // ErrorHandleSubscriber instances would be given a null handler.
    CommentPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static CommentPresenter_Factory create(
      Provider<CommentContract.Model> modelProvider,
      Provider<CommentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new CommentPresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /** Proxies {@link CommentPresenter#CommentPresenter(CommentContract.Model, CommentContract.View)}. */
  public static CommentPresenter newCommentPresenter(
      CommentContract.Model model, CommentContract.View rootView) {
    return new CommentPresenter(model, rootView);
  }
}
