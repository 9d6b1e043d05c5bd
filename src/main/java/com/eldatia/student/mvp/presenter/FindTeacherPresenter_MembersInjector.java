/*
 * Fills the RxErrorHandler field of a FindTeacherPresenter from a Provider. This happens either
 * through injectMembers on an instance of this class or directly through the static
 * injectMRxErrorHandler.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindTeacherPresenter_MembersInjector implements MembersInjector<FindTeacherPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public FindTeacherPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<FindTeacherPresenter> create(Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new FindTeacherPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(FindTeacherPresenter instance) {
    // Asks the provider for a handler on every call, so each injected presenter gets whatever the
    // provider returns at that moment.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(FindTeacherPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
