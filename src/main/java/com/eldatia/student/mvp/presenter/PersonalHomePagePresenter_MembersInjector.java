/*
 * Sets PersonalHomePagePresenter's RxErrorHandler field. It does so either through injectMembers,
 * which takes one value from the provider, or through the static setter that the presenter's
 * factory calls after construction.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalHomePagePresenter_MembersInjector
    implements MembersInjector<PersonalHomePagePresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public PersonalHomePagePresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<PersonalHomePagePresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new PersonalHomePagePresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PersonalHomePagePresenter instance) {
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      PersonalHomePagePresenter instance, RxErrorHandler mRxErrorHandler) {
    // Plain assignment into a package-visible field; the value is not checked.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
