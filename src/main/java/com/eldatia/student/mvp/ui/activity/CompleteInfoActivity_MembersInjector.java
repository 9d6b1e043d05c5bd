package com.eldatia.student.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.student.mvp.presenter.CompleteInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills the presenter and error-handler fields of a CompleteInfoActivity from their providers,
 * calling get() on each provider once per injection.
 */
public final class CompleteInfoActivity_MembersInjector
    implements MembersInjector<CompleteInfoActivity> {
  private final Provider<CompleteInfoPresenter> mPresenterProvider;

  private final Provider<RxErrorHandler> mRrrorHandlerProvider;

  public CompleteInfoActivity_MembersInjector(
      Provider<CompleteInfoPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mRrrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRrrorHandlerProvider = mRrrorHandlerProvider;
  }

  public static MembersInjector<CompleteInfoActivity> create(
      Provider<CompleteInfoPresenter> mPresenterProvider,
      Provider<RxErrorHandler> mRrrorHandlerProvider) {
    return new CompleteInfoActivity_MembersInjector(mPresenterProvider, mRrrorHandlerProvider);
  }

  @Override
  public void injectMembers(CompleteInfoActivity instance) {
    // The presenter field belongs to the base activity, so the base class's injector sets it; only
    // mRrrorHandler is set by this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRrrorHandler(instance, mRrrorHandlerProvider.get());
  }

  public static void injectMRrrorHandler(CompleteInfoActivity instance,
      RxErrorHandler mRrrorHandler) {
    instance.mRrrorHandler = mRrrorHandler;
  }
}
