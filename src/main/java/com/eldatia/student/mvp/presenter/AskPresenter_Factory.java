/*
 * Builds AskPresenter instances. get pulls the model and view from their providers, calls the
 * constructor, then sets mErrorHandler through AskPresenter_MembersInjector before returning. Each
 * get call makes a new presenter and asks every provider again. newAskPresenter calls the
 * constructor alone and leaves mErrorHandler unset.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.AskContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AskPresenter_Factory implements Factory<AskPresenter> {
  private final Provider<AskContract.Model> modelProvider;

  private final Provider<AskContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public AskPresenter_Factory(
      Provider<AskContract.Model> modelProvider,
      Provider<AskContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public AskPresenter get() {
    AskPresenter instance = new AskPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection can only follow construction, since the field belongs to the built instance.
    // Skipping it would leave the presenter's error subscribers with a null handler.
    AskPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static AskPresenter_Factory create(
      Provider<AskContract.Model> modelProvider,
      Provider<AskContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new AskPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /** Proxies {@link AskPresenter#AskPresenter(AskContract.Model, AskContract.View)}. */
  public static AskPresenter newAskPresenter(AskContract.Model model, AskContract.View rootView) {
    return new AskPresenter(model, rootView);
  }
}
