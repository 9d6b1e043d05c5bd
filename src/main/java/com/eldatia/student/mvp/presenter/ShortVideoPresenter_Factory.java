/*
 * Dagger Factory that builds a ShortVideoPresenter. It calls the constructor with the model and
 * view, then fills the three @Inject fields through ShortVideoPresenter_MembersInjector's static
 * setters. Each get() asks every provider again, so whether instances are shared depends on how
 * the providers are scoped, not on this class.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.ShortVideoContract;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.ShortVideoAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShortVideoPresenter_Factory implements Factory<ShortVideoPresenter> {
  private final Provider<ShortVideoContract.Model> modelProvider;

  private final Provider<ShortVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<ShortVideoAdapter> shortVideoAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public ShortVideoPresenter_Factory(Provider<ShortVideoContract.Model> modelProvider,
      Provider<ShortVideoContract.View> rootViewProvider,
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
  public ShortVideoPresenter get() {
    // Constructor injection comes first, so the injected fields are still null while the
    // constructor and super(model, rootView) run.
    ShortVideoPresenter instance = newShortVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // These setters assign independent fields, so their order here does not matter.
    ShortVideoPresenter_MembersInjector.injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    ShortVideoPresenter_MembersInjector.injectShortVideoAdapter(instance, shortVideoAdapterProvider.get());
    ShortVideoPresenter_MembersInjector.injectFeedsList(instance, feedsListProvider.get());
    return instance;
  }

  public static ShortVideoPresenter_Factory create(
      Provider<ShortVideoContract.Model> modelProvider,
      Provider<ShortVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<ShortVideoAdapter> shortVideoAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    // Only stores the providers; no provider is queried until get().
    return new ShortVideoPresenter_Factory(modelProvider, rootViewProvider, mRxErrorHandlerProvider, shortVideoAdapterProvider, feedsListProvider);
  }

  /**
   * Builds a presenter without field injection. mRxErrorHandler, shortVideoAdapter and feedsList
   * stay null unless the caller injects them afterwards.
   */
  public static ShortVideoPresenter newShortVideoPresenter(ShortVideoContract.Model model,
      ShortVideoContract.View rootView) {
    return new ShortVideoPresenter(model, rootView);
  }
}
