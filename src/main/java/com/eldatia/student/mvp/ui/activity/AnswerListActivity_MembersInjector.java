/*
 * Fills an AnswerListActivity's presenter, list adapter and answer list from three providers
 * captured at construction. injectMembers asks each provider once per call. The presenter is
 * written through the base-class injector, and the adapter and list go straight into the
 * activity's fields.
 */
package com.eldatia.student.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.presenter.AnswerListPresenter;
import com.eldatia.student.mvp.ui.adapter.AnswerListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class AnswerListActivity_MembersInjector implements MembersInjector<AnswerListActivity> {
  private final Provider<AnswerListPresenter> mPresenterProvider;

  private final Provider<AnswerListAdapter> answerListAdapterProvider;

  private final Provider<List<Answer>> answerListProvider;

  public AnswerListActivity_MembersInjector(
      Provider<AnswerListPresenter> mPresenterProvider,
      Provider<AnswerListAdapter> answerListAdapterProvider,
      Provider<List<Answer>> answerListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.answerListAdapterProvider = answerListAdapterProvider;
    this.answerListProvider = answerListProvider;
  }

  public static MembersInjector<AnswerListActivity> create(
      Provider<AnswerListPresenter> mPresenterProvider,
      Provider<AnswerListAdapter> answerListAdapterProvider,
      Provider<List<Answer>> answerListProvider) {
    return new AnswerListActivity_MembersInjector(
        mPresenterProvider, answerListAdapterProvider, answerListProvider);
  }

  @Override
  public void injectMembers(AnswerListActivity instance) {
    // Order is fixed as presenter, then adapter, then list; none of these writes reads another
    // injected value.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAnswerListAdapter(instance, answerListAdapterProvider.get());
    injectAnswerList(instance, answerListProvider.get());
  }

  /**
   * These static writers assign the fields directly, which is why the activity's injected fields
   * cannot be private.
   */
  public static void injectAnswerListAdapter(
      AnswerListActivity instance, AnswerListAdapter answerListAdapter) {
    instance.answerListAdapter = answerListAdapter;
  }

  /**
   * The list reference is stored as given; no copy is made here.
   */
  public static void injectAnswerList(AnswerListActivity instance, List<Answer> answerList) {
    instance.answerList = answerList;
  }
}
