/*
 * Fills in the RxErrorHandler of a SettingPresenter after it has been built. Each injectMembers
 * call asks the stored Provider for a handler and assigns it through the static
 * injectMErrorHandler, so a Provider returning new instances gives each presenter its own handler.
 * Other code can call that static assignment directly.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SettingPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SettingPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      SettingPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
