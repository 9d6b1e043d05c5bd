/*
 * Builds SolvedPresenter objects for Dagger. get() passes the model and root view from their
 * providers to the constructor, then sets the error handler field through
 * SolvedPresenter_MembersInjector. This factory caches nothing, so each get() call makes a new
 * presenter and asks every provider again.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.SolvedContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SolvedPresenter_Factory implements Factory<SolvedPresenter> {
  private final Provider<SolvedContract.Model> modelProvider;

  private final Provider<SolvedContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public SolvedPresenter_Factory(
      Provider<SolvedContract.Model> modelProvider,
      Provider<SolvedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public SolvedPresenter get() {
    // The constructor runs before the handler is set, so SolvedPresenter's constructor cannot use
    // mRxErrorHandler.
    SolvedPresenter instance = new SolvedPresenter(modelProvider.get(), rootViewProvider.get());
    SolvedPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static SolvedPresenter_Factory create(
      Provider<SolvedContract.Model> modelProvider,
      Provider<SolvedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new SolvedPresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * This method does not set mRxErrorHandler, so the caller must set it on the returned presenter.
   */
  public static SolvedPresenter newSolvedPresenter(
      SolvedContract.Model model, SolvedContract.View rootView) {
    return new SolvedPresenter(model, rootView);
  }
}
