/*
 * Sets PayPresenter's single injected field, mErrorHandler. This happens either through
 * injectMembers, using the stored provider, or through the static setter that the factory calls
 * directly.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPresenter_MembersInjector implements MembersInjector<PayPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PayPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PayPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PayPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    // Each call takes a new value from the provider and replaces any handler set earlier.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  /**
   * Direct field write with no null check. It relies on mErrorHandler being visible from this
   * package.
   */
  public static void injectMErrorHandler(PayPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
