/*
 * Builds a PersonalHomeDynamicallyPresenter from the model and view providers. It then sets three
 * fields through PersonalHomeDynamicallyPresenter_MembersInjector's static setters: the error
 * handler, the adapter and the feeds list. Each get() asks every provider for a value again, so
 * sharing between presenters depends on the providers' scope. The presenter's loadMore pages only
 * while feedsList is non-empty, but request results are added only through the adapter. Whether
 * paging ever starts therefore depends on how these two providers are bound.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.PersonalHomeDynamicallyContract;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.PersonalHomeDynamicallyAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalHomeDynamicallyPresenter_Factory
    implements Factory<PersonalHomeDynamicallyPresenter> {
  /**
   * Stored only. No provider is resolved until get() runs.
   */
  private final Provider<PersonalHomeDynamicallyContract.Model> modelProvider;

  private final Provider<PersonalHomeDynamicallyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public PersonalHomeDynamicallyPresenter_Factory(
      Provider<PersonalHomeDynamicallyContract.Model> modelProvider,
      Provider<PersonalHomeDynamicallyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.personalHomeDynamicallyAdapterProvider = personalHomeDynamicallyAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  @Override
  public PersonalHomeDynamicallyPresenter get() {
    // The model and view are resolved first, for the constructor. The three field values follow.
    PersonalHomeDynamicallyPresenter instance =
        new PersonalHomeDynamicallyPresenter(modelProvider.get(), rootViewProvider.get());
    PersonalHomeDynamicallyPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    // The adapter is set before feedsList. The presenter reads neither field until a request or
    // loadMore runs, so their relative order does not matter to it.
    PersonalHomeDynamicallyPresenter_MembersInjector.injectPersonalHomeDynamicallyAdapter(
        instance, personalHomeDynamicallyAdapterProvider.get());
    PersonalHomeDynamicallyPresenter_MembersInjector.injectFeedsList(
        instance, feedsListProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. All five providers are kept unresolved.
   */
  public static PersonalHomeDynamicallyPresenter_Factory create(
      Provider<PersonalHomeDynamicallyContract.Model> modelProvider,
      Provider<PersonalHomeDynamicallyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new PersonalHomeDynamicallyPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mRxErrorHandlerProvider,
        personalHomeDynamicallyAdapterProvider,
        feedsListProvider);
  }

  /**
   * Uses only the constructor. mRxErrorHandler, the adapter and feedsList are left for the caller
   * to set before requestFeedsNewsList or loadMore is used.
   */
  public static PersonalHomeDynamicallyPresenter newPersonalHomeDynamicallyPresenter(
      PersonalHomeDynamicallyContract.Model model, PersonalHomeDynamicallyContract.View rootView) {
    return new PersonalHomeDynamicallyPresenter(model, rootView);
  }
}
