/*
 * Builds LoginPresenter instances on demand. get() pulls a model and view from their providers,
 * calls the constructor, then passes the error handler to
 * LoginPresenter_MembersInjector.injectMErrorHandler.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.Model> modelProvider;

  private final Provider<LoginContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  /**
   * Keeps the three providers and calls none of them until get().
   */
  public LoginPresenter_Factory(
      Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter instance =
        new LoginPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection follows construction, so the handler is in place before get() returns but
    // not during the constructor.
    LoginPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(
      Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new LoginPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds a presenter from the constructor arguments alone; mErrorHandler stays unset unless
   * injected afterwards.
   */
  public static LoginPresenter newLoginPresenter(
      LoginContract.Model model, LoginContract.View rootView) {
    return new LoginPresenter(model, rootView);
  }
}
