/*
 * Writes an RxErrorHandler from a provider into a ConnectingPresenter's package-private
 * mErrorHandler field. ConnectingPresenter_Factory calls the static injectMErrorHandler directly,
 * so both injection paths share that assignment.
 */
package com.eldatia.student.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConnectingPresenter_MembersInjector
    implements MembersInjector<ConnectingPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ConnectingPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ConnectingPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ConnectingPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ConnectingPresenter instance) {
    // Takes a handler from the provider on each injection.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(
      ConnectingPresenter instance, RxErrorHandler mErrorHandler) {
    // A direct field write, possible because this class is in the presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
