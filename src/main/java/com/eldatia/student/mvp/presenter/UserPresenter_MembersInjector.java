/*
 * Completes an existing UserPresenter by assigning its error handler, user list and RecyclerView
 * adapter. injectMembers takes one value from each Provider kept by create and passes it to the
 * matching static setter, in the order handler, list, adapter. The Factory uses the same static
 * setters, so both routes write the same fields the same way.
 */
package com.eldatia.student.mvp.presenter;

import android.support.v7.widget.RecyclerView;

import com.eldatia.student.mvp.model.entry.User;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenter_MembersInjector implements MembersInjector<UserPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<List<User>> mUsersProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public UserPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<User>> mUsersProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mUsersProvider = mUsersProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<UserPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<User>> mUsersProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new UserPresenter_MembersInjector(mErrorHandlerProvider, mUsersProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(UserPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMUsers(instance, mUsersProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(UserPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * The presenter keeps this exact list object and appends pages to it, so the adapter must read
   * from the same list for its insert notifications to match.
   */
  public static void injectMUsers(UserPresenter instance, List<User> mUsers) {
    instance.mUsers = mUsers;
  }

  public static void injectMAdapter(UserPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
