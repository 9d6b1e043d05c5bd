/*
 * Fills the three injected fields of an existing PersonalHomeDynamicallyPresenter. injectMembers
 * takes one value from each stored provider and hands it to the matching static setter. The
 * factory calls those static setters directly after construction instead of using the providers
 * held here. Each setter is a plain field write, so the fields must be reachable from this
 * package.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.PersonalHomeDynamicallyAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalHomeDynamicallyPresenter_MembersInjector
    implements MembersInjector<PersonalHomeDynamicallyPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  private final Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public PersonalHomeDynamicallyPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
    this.personalHomeDynamicallyAdapterProvider = personalHomeDynamicallyAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  public static MembersInjector<PersonalHomeDynamicallyPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider,
      Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new PersonalHomeDynamicallyPresenter_MembersInjector(
        mRxErrorHandlerProvider, personalHomeDynamicallyAdapterProvider, feedsListProvider);
  }

  @Override
  public void injectMembers(PersonalHomeDynamicallyPresenter instance) {
    // Values are fetched and set in a fixed order: error handler, adapter, feeds list. Each call
    // fetches again and overwrites what was set before.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
    injectPersonalHomeDynamicallyAdapter(instance, personalHomeDynamicallyAdapterProvider.get());
    injectFeedsList(instance, feedsListProvider.get());
  }

  public static void injectMRxErrorHandler(
      PersonalHomeDynamicallyPresenter instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }

  public static void injectPersonalHomeDynamicallyAdapter(
      PersonalHomeDynamicallyPresenter instance,
      PersonalHomeDynamicallyAdapter personalHomeDynamicallyAdapter) {
    // The adapter stored here is the one requestFeedsNewsList appends to and whose load-more state
    // it completes, ends or fails.
    instance.personalHomeDynamicallyAdapter = personalHomeDynamicallyAdapter;
  }

  /**
   * The list is stored as given. loadMore checks its size, so this is the list used to decide
   * whether a first page is already loaded.
   */
  public static void injectFeedsList(
      PersonalHomeDynamicallyPresenter instance, List<Feeds> feedsList) {
    instance.feedsList = feedsList;
  }
}
