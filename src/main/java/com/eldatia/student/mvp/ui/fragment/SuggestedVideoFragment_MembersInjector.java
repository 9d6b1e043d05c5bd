/*
 * Fills a SuggestedVideoFragment's injected fields from three providers: the presenter, the
 * ShortVideoAdapter and the feed list. The constructor, or create, stores the providers.
 * injectMembers takes one value from each provider in that order. The presenter goes through
 * LazyFragment_MembersInjector.injectMPresenter because that field sits on the base class, while
 * the adapter and list are set by the static methods here.
 */
package com.eldatia.student.mvp.ui.fragment;

import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.presenter.SuggestedVideoPresenter;
import com.eldatia.student.mvp.ui.adapter.ShortVideoAdapter;
import com.eldatia.student.mvp.ui.fragment.base.LazyFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class SuggestedVideoFragment_MembersInjector
    implements MembersInjector<SuggestedVideoFragment> {
  private final Provider<SuggestedVideoPresenter> mPresenterProvider;

  /**
   * The adapter and the feed list come from separate providers; whether they share data depends on
   * what those providers return.
   */
  private final Provider<ShortVideoAdapter> shortVideoAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public SuggestedVideoFragment_MembersInjector(
      Provider<SuggestedVideoPresenter> mPresenterProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.shortVideoAdapterProvider = shortVideoAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  public static MembersInjector<SuggestedVideoFragment> create(
      Provider<SuggestedVideoPresenter> mPresenterProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new SuggestedVideoFragment_MembersInjector(
        mPresenterProvider, shortVideoAdapterProvider, feedsListProvider);
  }

  @Override
  public void injectMembers(SuggestedVideoFragment instance) {
    // Providers are read only here, once per fragment injected.
    LazyFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectShortVideoAdapter(instance, shortVideoAdapterProvider.get());
    injectFeedsList(instance, feedsListProvider.get());
  }

  public static void injectShortVideoAdapter(
      SuggestedVideoFragment instance, ShortVideoAdapter shortVideoAdapter) {
    instance.shortVideoAdapter = shortVideoAdapter;
  }

  public static void injectFeedsList(SuggestedVideoFragment instance, List<Feeds> feedsList) {
    // The fragment indexes into this list by page position, so it is stored as the same reference
    // it was given.
    instance.feedsList = feedsList;
  }
}
