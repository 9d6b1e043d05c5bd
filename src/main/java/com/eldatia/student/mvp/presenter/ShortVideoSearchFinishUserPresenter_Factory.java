/*
 * Dagger Factory for ShortVideoSearchFinishUserPresenter. get() calls the constructor with the
 * model and view, then sets userAdapter and userList through the members-injector's static
 * setters. Every get() pulls fresh values from all four providers, so whether the adapter and list
 * are shared between presenters depends on how those providers are scoped.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.ShortVideoSearchFinishUserContract;
import com.eldatia.student.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.student.mvp.ui.adapter.ShortVideoSearchFinishUserAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ShortVideoSearchFinishUserPresenter_Factory implements Factory<ShortVideoSearchFinishUserPresenter> {
  private final Provider<ShortVideoSearchFinishUserContract.Model> modelProvider;

  private final Provider<ShortVideoSearchFinishUserContract.View> rootViewProvider;

  private final Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider;

  private final Provider<List<ShortVideoSearchUser>> userListProvider;

  public ShortVideoSearchFinishUserPresenter_Factory(
      Provider<ShortVideoSearchFinishUserContract.Model> modelProvider,
      Provider<ShortVideoSearchFinishUserContract.View> rootViewProvider,
      Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider,
      Provider<List<ShortVideoSearchUser>> userListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.userAdapterProvider = userAdapterProvider;
    this.userListProvider = userListProvider;
  }

  @Override
  public ShortVideoSearchFinishUserPresenter get() {
    // The fields are set only after construction, so they are null inside the constructor.
    ShortVideoSearchFinishUserPresenter instance = newShortVideoSearchFinishUserPresenter(modelProvider.get(), rootViewProvider.get());
    ShortVideoSearchFinishUserPresenter_MembersInjector.injectUserAdapter(instance, userAdapterProvider.get());
    // Whatever List instance the provider returns becomes the presenter's userList, which
    // requestUserList clears and refills.
    ShortVideoSearchFinishUserPresenter_MembersInjector.injectUserList(instance, userListProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no provider is queried until get().
   */
  public static ShortVideoSearchFinishUserPresenter_Factory create(
      Provider<ShortVideoSearchFinishUserContract.Model> modelProvider,
      Provider<ShortVideoSearchFinishUserContract.View> rootViewProvider,
      Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider,
      Provider<List<ShortVideoSearchUser>> userListProvider) {
    return new ShortVideoSearchFinishUserPresenter_Factory(modelProvider, rootViewProvider, userAdapterProvider, userListProvider);
  }

  /**
   * Skips field injection, so a presenter built only this way keeps userAdapter and userList null
   * until they are injected.
   */
  public static ShortVideoSearchFinishUserPresenter newShortVideoSearchFinishUserPresenter(
      ShortVideoSearchFinishUserContract.Model model,
      ShortVideoSearchFinishUserContract.View rootView) {
    return new ShortVideoSearchFinishUserPresenter(model, rootView);
  }
}
