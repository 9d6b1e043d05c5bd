/*
 * Builds SettingPresenter for the injection graph. get() calls the constructor with the model and
 * view from their providers. It then sets the error-handler field via
 * SettingPresenter_MembersInjector before returning. create only stores the three providers.
 * newSettingPresenter builds a presenter with the handler left unset.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.SettingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<SettingContract.Model> modelProvider;

  private final Provider<SettingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SettingPresenter_Factory(
      Provider<SettingContract.Model> modelProvider,
      Provider<SettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SettingPresenter get() {
    // Each get() queries the providers again and constructs a new presenter.
    SettingPresenter instance =
        new SettingPresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is assigned after construction. Both requests pass it to their subscribers, so
    // it has to be set before either runs.
    SettingPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SettingPresenter_Factory create(
      Provider<SettingContract.Model> modelProvider,
      Provider<SettingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SettingPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SettingPresenter newSettingPresenter(
      SettingContract.Model model, SettingContract.View rootView) {
    return new SettingPresenter(model, rootView);
  }
}
