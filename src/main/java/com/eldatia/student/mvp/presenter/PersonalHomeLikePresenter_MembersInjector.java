/*
 * Sets PersonalHomeLikePresenter's two injected fields, the adapter and the feeds list.
 * injectMembers takes one value from each provider and assigns it through the static setters. The
 * presenter's factory also calls those setters directly. They write package-visible fields, which
 * is why this class sits in the presenter's package.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.PersonalHomeLikeAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class PersonalHomeLikePresenter_MembersInjector
    implements MembersInjector<PersonalHomeLikePresenter> {
  private final Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public PersonalHomeLikePresenter_MembersInjector(
      Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.personalHomeLikeAdapterProvider = personalHomeLikeAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  public static MembersInjector<PersonalHomeLikePresenter> create(
      Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new PersonalHomeLikePresenter_MembersInjector(
        personalHomeLikeAdapterProvider, feedsListProvider);
  }

  @Override
  public void injectMembers(PersonalHomeLikePresenter instance) {
    injectPersonalHomeLikeAdapter(instance, personalHomeLikeAdapterProvider.get());
    injectFeedsList(instance, feedsListProvider.get());
  }

  public static void injectPersonalHomeLikeAdapter(
      PersonalHomeLikePresenter instance, PersonalHomeLikeAdapter personalHomeLikeAdapter) {
    // Assigns directly with no check, so whatever value is passed in becomes the field value.
    instance.personalHomeLikeAdapter = personalHomeLikeAdapter;
  }

  public static void injectFeedsList(PersonalHomeLikePresenter instance, List<Feeds> feedsList) {
    instance.feedsList = feedsList;
  }
}
