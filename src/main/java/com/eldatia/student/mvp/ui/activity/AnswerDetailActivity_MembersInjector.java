/*
 * Puts an AnswerDetailPresenter into an AnswerDetailActivity. The provider is stored at
 * construction and is asked for a presenter on each injectMembers call, and the base-class
 * injector then writes that presenter into mPresenter.
 */
package com.eldatia.student.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.student.mvp.presenter.AnswerDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerDetailActivity_MembersInjector implements MembersInjector<AnswerDetailActivity> {
  private final Provider<AnswerDetailPresenter> mPresenterProvider;

  public AnswerDetailActivity_MembersInjector(Provider<AnswerDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnswerDetailActivity> create(
      Provider<AnswerDetailPresenter> mPresenterProvider) {
    return new AnswerDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnswerDetailActivity instance) {
    // Whether reinjection reuses the same presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
