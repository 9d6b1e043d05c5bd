/*
 * Fills the injected fields of a PersonalHomeDynamicallyFragment from three providers: the
 * presenter, the feed adapter and the feed list. The constructor and the create factory only store
 * the providers, and nothing is fetched until injectMembers runs. injectMembers then takes one
 * value from each provider, in the order presenter, adapter, list. The presenter goes through the
 * base fragment's injector, while the two static setters write the fragment's own fields.
 */
package com.eldatia.student.mvp.ui.fragment;

import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.presenter.PersonalHomeDynamicallyPresenter;
import com.eldatia.student.mvp.ui.adapter.PersonalHomeDynamicallyAdapter;
import com.eldatia.student.mvp.ui.fragment.base.HeaderViewPagerFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class PersonalHomeDynamicallyFragment_MembersInjector
        implements MembersInjector<PersonalHomeDynamicallyFragment> {
    /**
     * Each provider is asked for a value only inside injectMembers, never at construction.
     */
    private final Provider<PersonalHomeDynamicallyPresenter> mPresenterProvider;

    private final Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider;

    private final Provider<List<Feeds>> feedsListProvider;

    public PersonalHomeDynamicallyFragment_MembersInjector(
            Provider<PersonalHomeDynamicallyPresenter> mPresenterProvider,
            Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider,
            Provider<List<Feeds>> feedsListProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.personalHomeDynamicallyAdapterProvider = personalHomeDynamicallyAdapterProvider;
        this.feedsListProvider = feedsListProvider;
    }

    public static MembersInjector<PersonalHomeDynamicallyFragment> create(
            Provider<PersonalHomeDynamicallyPresenter> mPresenterProvider,
            Provider<PersonalHomeDynamicallyAdapter> personalHomeDynamicallyAdapterProvider,
            Provider<List<Feeds>> feedsListProvider) {
        return new PersonalHomeDynamicallyFragment_MembersInjector(
                mPresenterProvider, personalHomeDynamicallyAdapterProvider, feedsListProvider);
    }

    @Override
    public void injectMembers(PersonalHomeDynamicallyFragment instance) {
        // The presenter field is set through HeaderViewPagerFragment's injector, which owns that
        // field's setter.
        HeaderViewPagerFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectPersonalHomeDynamicallyAdapter(instance, personalHomeDynamicallyAdapterProvider.get());
        injectFeedsList(instance, feedsListProvider.get());
    }

    /**
     * Static so the fragment's adapter can also be set directly with a ready instance, without
     * going through the providers.
     */
    public static void injectPersonalHomeDynamicallyAdapter(
            PersonalHomeDynamicallyFragment instance,
            PersonalHomeDynamicallyAdapter personalHomeDynamicallyAdapter) {
        instance.personalHomeDynamicallyAdapter = personalHomeDynamicallyAdapter;
    }

    /**
     * Assigns the list reference without copying it, so later changes made through either
     * reference are seen through the fragment's field.
     */
    public static void injectFeedsList(PersonalHomeDynamicallyFragment instance, List<Feeds> feedsList) {
        instance.feedsList = feedsList;
    }
}
