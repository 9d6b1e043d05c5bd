/*
 * Builds MyInfomationPresenter for Dagger: get() takes the model and view from their providers,
 * calls the constructor, then sets mRxErrorHandler through the members injector before returning
 * the presenter.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.MyInformationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyInfomationPresenter_Factory implements Factory<MyInfomationPresenter> {
  private final Provider<MyInformationContract.Model> modelProvider;

  private final Provider<MyInformationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public MyInfomationPresenter_Factory(
      Provider<MyInformationContract.Model> modelProvider,
      Provider<MyInformationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public MyInfomationPresenter get() {
    // Each call to get() fetches fresh values from the providers and returns a new presenter.
    MyInfomationPresenter instance =
        new MyInfomationPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection has to follow construction, since the field lives on the new instance.
    MyInfomationPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched until get() is called.
   */
  public static MyInfomationPresenter_Factory create(
      Provider<MyInformationContract.Model> modelProvider,
      Provider<MyInformationContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new MyInfomationPresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  /**
   * Builds the presenter without field injection, so mRxErrorHandler stays null until something
   * sets it.
   */
  public static MyInfomationPresenter newMyInfomationPresenter(
      MyInformationContract.Model model, MyInformationContract.View rootView) {
    return new MyInfomationPresenter(model, rootView);
  }
}
