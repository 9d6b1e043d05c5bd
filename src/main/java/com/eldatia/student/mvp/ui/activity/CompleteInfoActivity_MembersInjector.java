/*
 * Supplies a CompleteInfoActivity with its presenter and its RxErrorHandler, pulling a fresh value
 * from each stored Provider every time injectMembers runs.
 */
package com.eldatia.student.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.student.mvp.presenter.CompleteInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompleteInfoActivity_MembersInjector
    implements MembersInjector<CompleteInfoActivity> {
  private final Provider<CompleteInfoPresenter> mPresenterProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CompleteInfoActivity_MembersInjector(
      Provider<CompleteInfoPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  /**
   * Static factory equivalent to the constructor; the providers are only stored, not called, so
   * nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<CompleteInfoActivity> create(
      Provider<CompleteInfoPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CompleteInfoActivity_MembersInjector(mPresenterProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CompleteInfoActivity instance) {
    // The presenter field belongs to the base activity, so the base class's injector sets it; only
    // mErrorHandler is set by this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Public and static so the field can be set on an instance without building an injector; it
   * writes the given handler as is, null included.
   */
  public static void injectMErrorHandler(CompleteInfoActivity instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
