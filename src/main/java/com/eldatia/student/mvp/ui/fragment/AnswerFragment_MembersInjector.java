/*
 * Injects AnswerFragment's presenter. create wraps a provider, and each injectMembers call takes a
 * presenter from it and passes it to the base fragment's injector, which stores it as mPresenter.
 */
package com.eldatia.student.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.eldatia.student.mvp.presenter.AnswersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerFragment_MembersInjector implements MembersInjector<AnswerFragment> {
  private final Provider<AnswersPresenter> mPresenterProvider;

  public AnswerFragment_MembersInjector(Provider<AnswersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnswerFragment> create(Provider<AnswersPresenter> mPresenterProvider) {
    return new AnswerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnswerFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
