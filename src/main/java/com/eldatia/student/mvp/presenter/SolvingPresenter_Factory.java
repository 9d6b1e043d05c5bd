/*
 * Builds SolvingPresenter objects for Dagger. get() gives the model and root view from their
 * providers to the constructor, then sets mRxErrorHandler through
 * SolvingPresenter_MembersInjector, so the handler exists before any request method builds a
 * subscriber with it. The factory keeps no instance, so each get() call returns a new presenter.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.SolvingContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SolvingPresenter_Factory implements Factory<SolvingPresenter> {
  private final Provider<SolvingContract.Model> modelProvider;

  private final Provider<SolvingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public SolvingPresenter_Factory(
      Provider<SolvingContract.Model> modelProvider,
      Provider<SolvingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public SolvingPresenter get() {
    SolvingPresenter instance = new SolvingPresenter(modelProvider.get(), rootViewProvider.get());
    SolvingPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static SolvingPresenter_Factory create(
      Provider<SolvingContract.Model> modelProvider,
      Provider<SolvingContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new SolvingPresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * No field injection happens here, so mRxErrorHandler must be set before any request runs,
   * because every subscriber is created with it.
   */
  public static SolvingPresenter newSolvingPresenter(
      SolvingContract.Model model, SolvingContract.View rootView) {
    return new SolvingPresenter(model, rootView);
  }
}
