/*
 * Supplies the presenter to a PersonalHomePageActivity: each injectMembers call takes one
 * presenter from the provider and stores it through the base activity's injector into mPresenter.
 */
package com.eldatia.student.mvp.ui.activity;

import com.eldatia.student.mvp.presenter.PersonalHomePagePresenter;
import com.eldatia.student.mvp.ui.activity.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalHomePageActivity_MembersInjector implements MembersInjector<PersonalHomePageActivity> {
  private final Provider<PersonalHomePagePresenter> mPresenterProvider;

  public PersonalHomePageActivity_MembersInjector(
      Provider<PersonalHomePagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalHomePageActivity> create(
      Provider<PersonalHomePagePresenter> mPresenterProvider) {
    return new PersonalHomePageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalHomePageActivity instance) {
    // Runs when the component's inject is called from setupActivityComponent; the presenter is
    // available to the activity only after that.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
