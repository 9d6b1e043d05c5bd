/*
 * Gives a SolvedActivity its presenter. The constructor or create keeps a Provider, and each
 * injectMembers call takes a new value from it and hands it to BaseActivity_MembersInjector, which
 * sets the activity's presenter field.
 */
package com.eldatia.student.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.student.mvp.presenter.SolvedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolvedActivity_MembersInjector implements MembersInjector<SolvedActivity> {
  private final Provider<SolvedPresenter> mPresenterProvider;

  public SolvedActivity_MembersInjector(Provider<SolvedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SolvedActivity> create(Provider<SolvedPresenter> mPresenterProvider) {
    return new SolvedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SolvedActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
