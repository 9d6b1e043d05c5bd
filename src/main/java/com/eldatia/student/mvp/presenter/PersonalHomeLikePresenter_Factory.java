/*
 * Builds PersonalHomeLikePresenter instances for the dependency-injection graph. get() constructs
 * the presenter from the model and view providers. It then fills the adapter and feeds-list fields
 * through PersonalHomeLikePresenter_MembersInjector's static setters, so both are set before the
 * instance is returned. create only wraps the four providers. newPersonalHomeLikePresenter calls
 * only the constructor and leaves both injected fields unset.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.PersonalHomeLikeContract;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.PersonalHomeLikeAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class PersonalHomeLikePresenter_Factory implements Factory<PersonalHomeLikePresenter> {
  private final Provider<PersonalHomeLikeContract.Model> modelProvider;

  private final Provider<PersonalHomeLikeContract.View> rootViewProvider;

  private final Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider;

  private final Provider<List<Feeds>> feedsListProvider;

  public PersonalHomeLikePresenter_Factory(
      Provider<PersonalHomeLikeContract.Model> modelProvider,
      Provider<PersonalHomeLikeContract.View> rootViewProvider,
      Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.personalHomeLikeAdapterProvider = personalHomeLikeAdapterProvider;
    this.feedsListProvider = feedsListProvider;
  }

  @Override
  public PersonalHomeLikePresenter get() {
    // The providers are queried on every get(), so each call constructs a new presenter. Whether
    // the model, view, adapter or list are shared between presenters depends on how those
    // providers are scoped.
    PersonalHomeLikePresenter instance =
        new PersonalHomeLikePresenter(modelProvider.get(), rootViewProvider.get());
    PersonalHomeLikePresenter_MembersInjector.injectPersonalHomeLikeAdapter(
        instance, personalHomeLikeAdapterProvider.get());
    // Field injection happens after construction, so the constructor cannot use the adapter or the
    // feeds list.
    PersonalHomeLikePresenter_MembersInjector.injectFeedsList(instance, feedsListProvider.get());
    return instance;
  }

  public static PersonalHomeLikePresenter_Factory create(
      Provider<PersonalHomeLikeContract.Model> modelProvider,
      Provider<PersonalHomeLikeContract.View> rootViewProvider,
      Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider,
      Provider<List<Feeds>> feedsListProvider) {
    return new PersonalHomeLikePresenter_Factory(
        modelProvider, rootViewProvider, personalHomeLikeAdapterProvider, feedsListProvider);
  }

  public static PersonalHomeLikePresenter newPersonalHomeLikePresenter(
      PersonalHomeLikeContract.Model model, PersonalHomeLikeContract.View rootView) {
    return new PersonalHomeLikePresenter(model, rootView);
  }
}
