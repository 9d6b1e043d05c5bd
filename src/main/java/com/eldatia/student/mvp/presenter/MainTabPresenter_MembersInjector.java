/*
 * Sets the RxErrorHandler field on an existing MainTabPresenter. This happens per instance via
 * injectMembers or statically via injectMErrorHandler, which MainTabPresenter_Factory also calls.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainTabPresenter_MembersInjector implements MembersInjector<MainTabPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public MainTabPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<MainTabPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new MainTabPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(MainTabPresenter instance) {
    // Makes a fresh get() on every call, so repeated injection replaces the handler with whatever
    // the provider now returns.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      MainTabPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
