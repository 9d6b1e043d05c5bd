/*
 * Fills the injected fields of ShortVideoActivity from three providers. Each call to injectMembers
 * asks every provider once: first for the presenter, set through the base activity's injector,
 * then for the adapter and the feeds list.
 */
package com.eldatia.student.mvp.ui.activity;

import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.presenter.ShortVideoPresenter;
import com.eldatia.student.mvp.ui.activity.base.BaseActivity_MembersInjector;
import com.eldatia.student.mvp.ui.adapter.ShortVideoAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ShortVideoActivity_MembersInjector implements MembersInjector<ShortVideoActivity> {
  private final Provider<ShortVideoPresenter> mPresenterProvider;

  private final Provider<ShortVideoAdapter> shortVideoAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public ShortVideoActivity_MembersInjector(
      Provider<ShortVideoPresenter> mPresenterProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.shortVideoAdapterProvider = shortVideoAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  public static MembersInjector<ShortVideoActivity> create(
      Provider<ShortVideoPresenter> mPresenterProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new ShortVideoActivity_MembersInjector(
        mPresenterProvider, shortVideoAdapterProvider, feedsListProvider);
  }

  @Override
  public void injectMembers(ShortVideoActivity instance) {
    // The presenter is stored by the base activity's injector, because the field belongs to
    // BaseActivity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectShortVideoAdapter(instance, shortVideoAdapterProvider.get());
    injectFeedsList(instance, feedsListProvider.get());
  }

  /**
   * The static setters write the activity's package-private fields directly, which works because
   * both classes share a package.
   */
  public static void injectShortVideoAdapter(
      ShortVideoActivity instance, ShortVideoAdapter shortVideoAdapter) {
    instance.shortVideoAdapter = shortVideoAdapter;
  }

  public static void injectFeedsList(ShortVideoActivity instance, List<Feeds> feedsList) {
    instance.feedsList = feedsList;
  }
}
