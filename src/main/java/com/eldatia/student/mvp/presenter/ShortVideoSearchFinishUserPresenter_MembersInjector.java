/*
 * Dagger MembersInjector that fills ShortVideoSearchFinishUserPresenter's userAdapter and userList
 * fields. injectMembers takes one value from each provider and passes it to the static setters,
 * which the factory also calls after construction. Direct field assignment depends on those fields
 * being package-private and in this same package.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.student.mvp.ui.adapter.ShortVideoSearchFinishUserAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ShortVideoSearchFinishUserPresenter_MembersInjector implements MembersInjector<ShortVideoSearchFinishUserPresenter> {
  private final Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider;

  private final Provider<List<ShortVideoSearchUser>> userListProvider;

  public ShortVideoSearchFinishUserPresenter_MembersInjector(
      Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider,
      Provider<List<ShortVideoSearchUser>> userListProvider) {
    this.userAdapterProvider = userAdapterProvider;
    this.userListProvider = userListProvider;
  }

  public static MembersInjector<ShortVideoSearchFinishUserPresenter> create(
      Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider,
      Provider<List<ShortVideoSearchUser>> userListProvider) {
    return new ShortVideoSearchFinishUserPresenter_MembersInjector(userAdapterProvider, userListProvider);
  }

  @Override
  public void injectMembers(ShortVideoSearchFinishUserPresenter instance) {
    // Adapter and list come from separate providers; nothing here ties the list to the adapter.
    injectUserAdapter(instance, userAdapterProvider.get());
    injectUserList(instance, userListProvider.get());
  }

  /**
   * No null check; a null value is stored as is.
   */
  public static void injectUserAdapter(ShortVideoSearchFinishUserPresenter instance,
      ShortVideoSearchFinishUserAdapter userAdapter) {
    instance.userAdapter = userAdapter;
  }

  public static void injectUserList(ShortVideoSearchFinishUserPresenter instance,
      List<ShortVideoSearchUser> userList) {
    instance.userList = userList;
  }
}
