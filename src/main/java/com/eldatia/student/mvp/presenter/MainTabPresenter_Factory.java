/*
 * Supplies MainTabPresenter instances. get() takes a model and view from their providers,
 * constructs the presenter, then sets its error handler via the static
 * MainTabPresenter_MembersInjector.injectMErrorHandler.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.MainTabContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainTabPresenter_Factory implements Factory<MainTabPresenter> {
  private final Provider<MainTabContract.Model> modelProvider;

  private final Provider<MainTabContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  /**
   * Stores the providers only; each is queried once per get() call.
   */
  public MainTabPresenter_Factory(
      Provider<MainTabContract.Model> modelProvider,
      Provider<MainTabContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public MainTabPresenter get() {
    MainTabPresenter instance =
        new MainTabPresenter(modelProvider.get(), rootViewProvider.get());
    // Runs after the constructor, so mErrorHandler is null while the constructor runs and set
    // before get() returns.
    MainTabPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static MainTabPresenter_Factory create(
      Provider<MainTabContract.Model> modelProvider,
      Provider<MainTabContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MainTabPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructor-only path: the returned presenter has no error handler until one is injected
   * separately.
   */
  public static MainTabPresenter newMainTabPresenter(
      MainTabContract.Model model, MainTabContract.View rootView) {
    return new MainTabPresenter(model, rootView);
  }
}
