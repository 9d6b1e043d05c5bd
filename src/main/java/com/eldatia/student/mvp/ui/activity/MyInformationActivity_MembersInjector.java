/*
 * Gives a MyInformationActivity its presenter. Each injectMembers call takes a
 * MyInfomationPresenter from the provider and stores it in the activity through BaseActivity's
 * injector. The presenter must be in place before code that uses mPresenter runs, such as
 * initData.
 */
package com.eldatia.student.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.student.mvp.presenter.MyInfomationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInformationActivity_MembersInjector implements MembersInjector<MyInformationActivity> {
  private final Provider<MyInfomationPresenter> mPresenterProvider;

  public MyInformationActivity_MembersInjector(Provider<MyInfomationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyInformationActivity> create(
      Provider<MyInfomationPresenter> mPresenterProvider) {
    return new MyInformationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyInformationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
