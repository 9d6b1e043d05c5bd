/*
 * Dagger MembersInjector that sets ShortVideoPresenter's three @Inject fields. injectMembers pulls
 * one value from each provider and hands it to a static setter, and the factory calls the same
 * setters directly after construction. The setters assign the fields directly, which works only
 * because those fields are package-private and this class is in the same package.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.ShortVideoAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShortVideoPresenter_MembersInjector implements MembersInjector<ShortVideoPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<ShortVideoAdapter> shortVideoAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public ShortVideoPresenter_MembersInjector(Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.shortVideoAdapterProvider = shortVideoAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  public static MembersInjector<ShortVideoPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new ShortVideoPresenter_MembersInjector(mRxErrorHandlerProvider, shortVideoAdapterProvider, feedsListProvider);
  }

  @Override
  public void injectMembers(ShortVideoPresenter instance) {
    // Each call takes a fresh get() from every provider. Repeated injectMembers calls may
    // therefore replace the adapter and list with new instances if the providers are unscoped.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectShortVideoAdapter(instance, shortVideoAdapterProvider.get());
    injectFeedsList(instance, feedsListProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null provider value is stored as is.
   */
  public static void injectMRxErrorHandler(ShortVideoPresenter instance,
      RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectShortVideoAdapter(ShortVideoPresenter instance,
      ShortVideoAdapter shortVideoAdapter) {
    instance.shortVideoAdapter = shortVideoAdapter;
  }

  public static void injectFeedsList(ShortVideoPresenter instance, List<Feeds> feedsList) {
    instance.feedsList = feedsList;
  }
}
