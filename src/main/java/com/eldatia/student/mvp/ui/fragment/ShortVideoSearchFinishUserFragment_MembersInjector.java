/*
 * Fills a ShortVideoSearchFinishUserFragment's injected fields from three providers: the
 * presenter, the user list adapter and the user list. The constructor, or create, only stores the
 * providers. injectMembers then takes one value from each provider in that order and writes it
 * into the fragment. The static inject methods each assign one field directly, so they can also be
 * called on their own.
 */
package com.eldatia.student.mvp.ui.fragment;

import com.eldatia.student.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.student.mvp.presenter.ShortVideoSearchFinishUserPresenter;
import com.eldatia.student.mvp.ui.adapter.ShortVideoSearchFinishUserAdapter;
import com.eldatia.student.mvp.ui.fragment.base.LazyFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ShortVideoSearchFinishUserFragment_MembersInjector
    implements MembersInjector<ShortVideoSearchFinishUserFragment> {
  /**
   * Supplies the presenter, which is stored on the LazyFragment base rather than on this fragment.
   */
  private final Provider<ShortVideoSearchFinishUserPresenter> mPresenterProvider;

  private final Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider;

  private final Provider<List<ShortVideoSearchUser>> userListProvider;

  public ShortVideoSearchFinishUserFragment_MembersInjector(
      Provider<ShortVideoSearchFinishUserPresenter> mPresenterProvider,
      Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider,
      Provider<List<ShortVideoSearchUser>> userListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.userAdapterProvider = userAdapterProvider;
    this.userListProvider = userListProvider;
  }

  public static MembersInjector<ShortVideoSearchFinishUserFragment> create(
      Provider<ShortVideoSearchFinishUserPresenter> mPresenterProvider,
      Provider<ShortVideoSearchFinishUserAdapter> userAdapterProvider,
      Provider<List<ShortVideoSearchUser>> userListProvider) {
    return new ShortVideoSearchFinishUserFragment_MembersInjector(
        mPresenterProvider, userAdapterProvider, userListProvider);
  }

  @Override
  public void injectMembers(ShortVideoSearchFinishUserFragment instance) {
    // The presenter field belongs to the base class, so it is set through that class's injector
    // and not here.
    LazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // A value is taken from a provider only at this point, once per fragment injected.
    injectUserAdapter(instance, userAdapterProvider.get());
    injectUserList(instance, userListProvider.get());
  }

  public static void injectUserAdapter(
      ShortVideoSearchFinishUserFragment instance, ShortVideoSearchFinishUserAdapter userAdapter) {
    instance.userAdapter = userAdapter;
  }

  public static void injectUserList(
      ShortVideoSearchFinishUserFragment instance, List<ShortVideoSearchUser> userList) {
    // The list reference is stored as given; no copy is made.
    instance.userList = userList;
  }
}
