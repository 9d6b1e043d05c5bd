/*
 * Creates FindTeacherPresenter instances for Dagger. get() takes a model and a view from their
 * providers, runs the constructor, and then sets mRxErrorHandler through
 * FindTeacherPresenter_MembersInjector. Because of that order the handler is unset during
 * construction. create stores the three providers, and newFindTeacherPresenter builds a presenter
 * without setting the handler.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.FindTeacherContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindTeacherPresenter_Factory implements Factory<FindTeacherPresenter> {
  private final Provider<FindTeacherContract.Model> modelProvider;

  private final Provider<FindTeacherContract.View> rootViewProvider;

  /**
   * Supplies the handler assigned to the presenter's mRxErrorHandler field after construction.
   */
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public FindTeacherPresenter_Factory(
      Provider<FindTeacherContract.Model> modelProvider,
      Provider<FindTeacherContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  /**
   * Every call builds a new presenter and asks each provider again; sharing depends on the
   * providers' scoping.
   */
  @Override
  public FindTeacherPresenter get() {
    FindTeacherPresenter instance =
        new FindTeacherPresenter(modelProvider.get(), rootViewProvider.get());
    // Runs only after the constructor returns, so mRxErrorHandler is null during construction.
    FindTeacherPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static FindTeacherPresenter_Factory create(
      Provider<FindTeacherContract.Model> modelProvider,
      Provider<FindTeacherContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new FindTeacherPresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * The presenter returned here has no error handler until one is injected, and its requests need
   * one.
   */
  public static FindTeacherPresenter newFindTeacherPresenter(
      FindTeacherContract.Model model, FindTeacherContract.View rootView) {
    return new FindTeacherPresenter(model, rootView);
  }
}
