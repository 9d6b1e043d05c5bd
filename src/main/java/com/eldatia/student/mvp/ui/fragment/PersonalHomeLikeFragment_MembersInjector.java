/*
 * Sets the presenter and the like-grid adapter on a PersonalHomeLikeFragment from two providers.
 * injectMembers fetches the presenter first and passes it to the base fragment's injector. It then
 * fetches the adapter and stores it through the static setter, which can also be called on its
 * own.
 */
package com.eldatia.student.mvp.ui.fragment;

import com.eldatia.student.mvp.presenter.PersonalHomeLikePresenter;
import com.eldatia.student.mvp.ui.adapter.PersonalHomeLikeAdapter;
import com.eldatia.student.mvp.ui.fragment.base.HeaderViewPagerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalHomeLikeFragment_MembersInjector
        implements MembersInjector<PersonalHomeLikeFragment> {
    private final Provider<PersonalHomeLikePresenter> mPresenterProvider;

    private final Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider;

    public PersonalHomeLikeFragment_MembersInjector(
            Provider<PersonalHomeLikePresenter> mPresenterProvider,
            Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.personalHomeLikeAdapterProvider = personalHomeLikeAdapterProvider;
    }

    public static MembersInjector<PersonalHomeLikeFragment> create(
            Provider<PersonalHomeLikePresenter> mPresenterProvider,
            Provider<PersonalHomeLikeAdapter> personalHomeLikeAdapterProvider) {
        return new PersonalHomeLikeFragment_MembersInjector(
                mPresenterProvider, personalHomeLikeAdapterProvider);
    }

    @Override
    public void injectMembers(PersonalHomeLikeFragment instance) {
        // Each injectMembers call calls get() on both providers again, so injecting the same
        // fragment twice replaces both fields.
        HeaderViewPagerFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectPersonalHomeLikeAdapter(instance, personalHomeLikeAdapterProvider.get());
    }

    public static void injectPersonalHomeLikeAdapter(
            PersonalHomeLikeFragment instance, PersonalHomeLikeAdapter personalHomeLikeAdapter) {
        // Writes the fragment's package-visible field directly, so that field must stay
        // non-private.
        instance.personalHomeLikeAdapter = personalHomeLikeAdapter;
    }
}
