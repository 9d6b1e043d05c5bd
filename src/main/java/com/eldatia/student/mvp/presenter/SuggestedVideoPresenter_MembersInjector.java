/*
 * Fills SuggestedVideoPresenter's three injected fields after construction. injectMembers takes
 * each value from its stored provider. Each static inject method sets one field from a given
 * value, and those static methods are what the factory calls. Each field is written directly, so
 * none of the three can be private in the presenter.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.ShortVideoAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SuggestedVideoPresenter_MembersInjector
    implements MembersInjector<SuggestedVideoPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<ShortVideoAdapter> shortVideoAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public SuggestedVideoPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.shortVideoAdapterProvider = shortVideoAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  public static MembersInjector<SuggestedVideoPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new SuggestedVideoPresenter_MembersInjector(
        mRxErrorHandlerProvider, shortVideoAdapterProvider, feedsListProvider);
  }

  @Override
  public void injectMembers(SuggestedVideoPresenter instance) {
    // Each provider is called once per injected instance, so the presenter keeps whatever adapter
    // and list the providers return at that moment.
    instance.mRxErrorHandler = mRxErrorHandlerProvider.get();
    instance.shortVideoAdapter = shortVideoAdapterProvider.get();
    instance.feedsList = feedsListProvider.get();
  }

  public static void injectMRxErrorHandler(
      SuggestedVideoPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectShortVideoAdapter(
      SuggestedVideoPresenter instance, ShortVideoAdapter shortVideoAdapter) {
    instance.shortVideoAdapter = shortVideoAdapter;
  }

  /**
   * Stores the reference as given. loadMore later reads its size, so items added to this same list
   * elsewhere are seen by the presenter.
   */
  public static void injectFeedsList(
      SuggestedVideoPresenter instance, List<Feeds> feedsList) {
    instance.feedsList = feedsList;
  }
}
