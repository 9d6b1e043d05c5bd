/*
 * Assigns mRxErrorHandler on an existing CommentPresenter. injectMembers reads the provider once
 * per call and delegates to the static injectMRxErrorHandler, which CommentPresenter_Factory also
 * calls right after construction.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentPresenter_MembersInjector implements MembersInjector<CommentPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public CommentPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<CommentPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new CommentPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CommentPresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      CommentPresenter instance, RxErrorHandler mRxErrorHandler) {
    // A direct field write, which works only because the field is package-visible and this class
    // shares the presenter's package.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
