/*
 * Dagger members injector for MainTabActivity. It holds a presenter provider and, on each
 * injectMembers call, takes one presenter from it and hands it to the base activity's injector to
 * set mPresenter.
 */
package com.eldatia.student.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.student.mvp.presenter.MainTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainTabActivity_MembersInjector implements MembersInjector<MainTabActivity> {
  private final Provider<MainTabPresenter> mPresenterProvider;

  public MainTabActivity_MembersInjector(Provider<MainTabPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainTabActivity> create(
      Provider<MainTabPresenter> mPresenterProvider) {
    return new MainTabActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainTabActivity instance) {
    // Provider.get runs on every injection, so whether presenters are shared depends on the
    // provider passed in.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
