/*
 * Gives a SolvingActivity its presenter. The constructor or create keeps a Provider, and each
 * injectMembers call takes a new value from it and hands it to BaseActivity_MembersInjector, which
 * sets the activity's presenter field.
 */
package com.eldatia.student.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.student.mvp.presenter.SolvingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolvingActivity_MembersInjector implements MembersInjector<SolvingActivity> {
  private final Provider<SolvingPresenter> mPresenterProvider;

  public SolvingActivity_MembersInjector(Provider<SolvingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SolvingActivity> create(Provider<SolvingPresenter> mPresenterProvider) {
    return new SolvingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SolvingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
