/*
 * Injects an OrderFinishActivity by handing the provider's presenter to the base activity's
 * injector, which sets mPresenter.
 */
package com.eldatia.student.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.student.mvp.presenter.OrderFinishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFinishActivity_MembersInjector implements MembersInjector<OrderFinishActivity> {
  private final Provider<OrderFinishPresenter> mPresenterProvider;

  public OrderFinishActivity_MembersInjector(Provider<OrderFinishPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderFinishActivity> create(
      Provider<OrderFinishPresenter> mPresenterProvider) {
    return new OrderFinishActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderFinishActivity instance) {
    // The provider is asked again on each injectMembers call; whether that yields a new presenter
    // depends on its scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
