/*
 * Builds PersonalHomePagePresenter for the injection graph. get() constructs the presenter from
 * the model and view providers. It then sets the RxErrorHandler field through
 * PersonalHomePagePresenter_MembersInjector, so the handler is in place before the presenter is
 * returned. create only wraps the three providers. newPersonalHomePagePresenter calls the
 * constructor alone and leaves the handler unset.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.PersonalHomePageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalHomePagePresenter_Factory implements Factory<PersonalHomePagePresenter> {
  private final Provider<PersonalHomePageContract.Model> modelProvider;

  private final Provider<PersonalHomePageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public PersonalHomePagePresenter_Factory(
      Provider<PersonalHomePageContract.Model> modelProvider,
      Provider<PersonalHomePageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public PersonalHomePagePresenter get() {
    PersonalHomePagePresenter instance =
        new PersonalHomePagePresenter(modelProvider.get(), rootViewProvider.get());
    // The handler is set after construction. The follow and unfollow requests hand this field to
    // their subscribers, so it must be set before either is called.
    PersonalHomePagePresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  public static PersonalHomePagePresenter_Factory create(
      Provider<PersonalHomePageContract.Model> modelProvider,
      Provider<PersonalHomePageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new PersonalHomePagePresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  public static PersonalHomePagePresenter newPersonalHomePagePresenter(
      PersonalHomePageContract.Model model, PersonalHomePageContract.View rootView) {
    return new PersonalHomePagePresenter(model, rootView);
  }
}
