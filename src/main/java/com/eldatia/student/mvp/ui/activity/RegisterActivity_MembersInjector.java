/*
 * Supplies a RegisterActivity with the login presenter, a permissions helper and an error handler
 * taken from three providers. injectMembers sets the presenter through the base activity's writer
 * and sets the other two through LoginActivity's writers, because those fields are inherited from
 * that parent class.
 */
package com.eldatia.student.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.student.mvp.presenter.LoginPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public RegisterActivity_MembersInjector(
      Provider<LoginPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<LoginPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new RegisterActivity_MembersInjector(
        mPresenterProvider, mRxPermissionsProvider, mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Each provider is asked once per call, in this order, and nothing is cached between calls
    // here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Because the parent's static writers are reused, renaming or moving those fields in
    // LoginActivity affects this class too.
    LoginActivity_MembersInjector.injectMRxPermissions(instance, mRxPermissionsProvider.get());
    LoginActivity_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }
}
