/*
 * Creates ConnectingPresenter instances for Dagger. get() pulls a model and a view from their
 * providers, constructs the presenter, and then assigns the RxErrorHandler through
 * ConnectingPresenter_MembersInjector. The handler is therefore unset until construction is done.
 * newConnectingPresenter builds a presenter without assigning the handler.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.ConnectingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConnectingPresenter_Factory implements Factory<ConnectingPresenter> {
  private final Provider<ConnectingContract.Model> modelProvider;

  private final Provider<ConnectingContract.View> rootViewProvider;

  /**
   * Supplies the handler written into the presenter's mErrorHandler field after construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ConnectingPresenter_Factory(
      Provider<ConnectingContract.Model> modelProvider,
      Provider<ConnectingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  /**
   * Every call returns a new presenter and asks each provider again.
   */
  @Override
  public ConnectingPresenter get() {
    ConnectingPresenter instance =
        new ConnectingPresenter(modelProvider.get(), rootViewProvider.get());
    // Runs after the constructor, so the presenter cannot use mErrorHandler during construction.
    ConnectingPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ConnectingPresenter_Factory create(
      Provider<ConnectingContract.Model> modelProvider,
      Provider<ConnectingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ConnectingPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * The presenter returned here has a null mErrorHandler until one is injected.
   */
  public static ConnectingPresenter newConnectingPresenter(
      ConnectingContract.Model model, ConnectingContract.View rootView) {
    return new ConnectingPresenter(model, rootView);
  }
}
