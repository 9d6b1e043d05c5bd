/*
 * Creates CompleteInfoPresenter instances for Dagger. get() takes a model and a view from their
 * providers, runs the constructor, and then sets the error handler through the members injector.
 * Because the handler is set by field injection after construction, it is unset while the
 * constructor runs. create wraps the three providers, and newCompleteInfoPresenter builds a
 * presenter without the handler.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.CompleteInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompleteInfoPresenter_Factory implements Factory<CompleteInfoPresenter> {
  private final Provider<CompleteInfoContract.Model> modelProvider;

  private final Provider<CompleteInfoContract.View> rootViewProvider;

  /**
   * Supplies the RxErrorHandler that is assigned to the presenter's field after construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CompleteInfoPresenter_Factory(
      Provider<CompleteInfoContract.Model> modelProvider,
      Provider<CompleteInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  /**
   * Each call builds a new presenter and asks every provider again; any sharing of instances
   * depends on how the providers are scoped.
   */
  @Override
  public CompleteInfoPresenter get() {
    CompleteInfoPresenter instance =
        new CompleteInfoPresenter(modelProvider.get(), rootViewProvider.get());
    // Uses the same static assignment as the members injector, so both ways of injecting set the
    // field identically.
    CompleteInfoPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static CompleteInfoPresenter_Factory create(
      Provider<CompleteInfoContract.Model> modelProvider,
      Provider<CompleteInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CompleteInfoPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * The presenter returned here has a null mErrorHandler until a caller injects one.
   */
  public static CompleteInfoPresenter newCompleteInfoPresenter(
      CompleteInfoContract.Model model, CompleteInfoContract.View rootView) {
    return new CompleteInfoPresenter(model, rootView);
  }
}
