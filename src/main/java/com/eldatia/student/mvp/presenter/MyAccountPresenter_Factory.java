/*
 * Creates MyAccountPresenter objects. get() reads a model and view from their providers and calls
 * the constructor. It then hands the handler from the third provider to
 * MyAccountPresenter_MembersInjector.injectMRxErrorHandler, which assigns the field.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.MyAccountContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyAccountPresenter_Factory implements Factory<MyAccountPresenter> {
  private final Provider<MyAccountContract.Model> modelProvider;

  private final Provider<MyAccountContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public MyAccountPresenter_Factory(
      Provider<MyAccountContract.Model> modelProvider,
      Provider<MyAccountContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public MyAccountPresenter get() {
    MyAccountPresenter instance =
        new MyAccountPresenter(modelProvider.get(), rootViewProvider.get());
    // Injection comes after construction, so mRxErrorHandler is set before get() returns but is
    // null during the constructor.
    MyAccountPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static MyAccountPresenter_Factory create(
      Provider<MyAccountContract.Model> modelProvider,
      Provider<MyAccountContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new MyAccountPresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Returns a presenter built from the two arguments alone, without the error handler.
   */
  public static MyAccountPresenter newMyAccountPresenter(
      MyAccountContract.Model model, MyAccountContract.View rootView) {
    return new MyAccountPresenter(model, rootView);
  }
}
