/*
 * Creates a UserPresenter from five Providers. get constructs it with the model and view, then
 * uses UserPresenter_MembersInjector's static setters to assign the error handler, user list and
 * adapter before returning it. Each get call draws fresh values from every Provider, so any
 * sharing follows from the Providers given to create. newUserPresenter skips the field step
 * entirely, leaving mErrorHandler, mUsers and mAdapter null until something injects them.
 */
package com.eldatia.student.mvp.presenter;

import android.support.v7.widget.RecyclerView;

import com.eldatia.student.mvp.contract.UserContract;
import com.eldatia.student.mvp.model.entry.User;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<UserContract.Model> modelProvider;

  private final Provider<UserContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<List<User>> mUsersProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public UserPresenter_Factory(
      Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<User>> mUsersProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mUsersProvider = mUsersProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public UserPresenter get() {
    // The presenter must exist before its fields can be set, and the model and view go through the
    // constructor, which hands them to super.
    UserPresenter instance = new UserPresenter(modelProvider.get(), rootViewProvider.get());
    UserPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UserPresenter_MembersInjector.injectMUsers(instance, mUsersProvider.get());
    UserPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static UserPresenter_Factory create(
      Provider<UserContract.Model> modelProvider,
      Provider<UserContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<List<User>> mUsersProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new UserPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mUsersProvider, mAdapterProvider);
  }

  /**
   * Static helper that only runs the constructor; no Provider is involved.
   */
  public static UserPresenter newUserPresenter(
      UserContract.Model model, UserContract.View rootView) {
    return new UserPresenter(model, rootView);
  }
}
