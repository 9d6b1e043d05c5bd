/*
 * Builds SuggestedVideoPresenter objects for Dagger. get() passes the model and root view from
 * their providers to the constructor, then sets the error handler, adapter and feed list fields
 * through SuggestedVideoPresenter_MembersInjector's static setters. All five providers are asked
 * on each get() call and the factory stores no instance. Whether presenters share an adapter or a
 * list therefore depends only on how those providers are scoped.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.SuggestedVideoContract;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.ShortVideoAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SuggestedVideoPresenter_Factory implements Factory<SuggestedVideoPresenter> {
  private final Provider<SuggestedVideoContract.Model> modelProvider;

  private final Provider<SuggestedVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<ShortVideoAdapter> shortVideoAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public SuggestedVideoPresenter_Factory(
      Provider<SuggestedVideoContract.Model> modelProvider,
      Provider<SuggestedVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.shortVideoAdapterProvider = shortVideoAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  @Override
  public SuggestedVideoPresenter get() {
    // The three setters run after the constructor, so the constructor cannot read these fields.
    // requestFeedsSuggested needs the adapter and handler, and loadMore needs the list.
    SuggestedVideoPresenter instance =
        new SuggestedVideoPresenter(modelProvider.get(), rootViewProvider.get());
    SuggestedVideoPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    SuggestedVideoPresenter_MembersInjector.injectShortVideoAdapter(
        instance, shortVideoAdapterProvider.get());
    SuggestedVideoPresenter_MembersInjector.injectFeedsList(instance, feedsListProvider.get());
    return instance;
  }

  public static SuggestedVideoPresenter_Factory create(
      Provider<SuggestedVideoContract.Model> modelProvider,
      Provider<SuggestedVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new SuggestedVideoPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mRxErrorHandlerProvider,
        shortVideoAdapterProvider,
        feedsListProvider);
  }

  /**
   * Returns a presenter with none of the three fields set, so the caller must set them before
   * calling requestFeedsSuggested or loadMore.
   */
  public static SuggestedVideoPresenter newSuggestedVideoPresenter(
      SuggestedVideoContract.Model model, SuggestedVideoContract.View rootView) {
    return new SuggestedVideoPresenter(model, rootView);
  }
}
