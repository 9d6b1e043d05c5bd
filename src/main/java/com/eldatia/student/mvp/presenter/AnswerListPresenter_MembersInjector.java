/*
 * Fills the three package-private fields of AnswerListPresenter. injectMembers takes one value
 * from each provider per call and assigns them through static methods, which the factory also
 * calls one by one.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.ui.adapter.AnswerListAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnswerListPresenter_MembersInjector implements MembersInjector<AnswerListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<List<Answer>> answerListProvider;
  private final Provider<AnswerListAdapter> answerListAdapterProvider;

  /**
   * Keeps providers and not values, so each injectMembers call may get new instances, depending on
   * each provider's scope.
   */
  public AnswerListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<List<Answer>> answerListProvider, Provider<AnswerListAdapter> answerListAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.answerListProvider = answerListProvider;
    this.answerListAdapterProvider = answerListAdapterProvider;
  }

  public static MembersInjector<AnswerListPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<List<Answer>> answerListProvider, Provider<AnswerListAdapter> answerListAdapterProvider) {
    return new AnswerListPresenter_MembersInjector(mErrorHandlerProvider, answerListProvider, answerListAdapterProvider);
  }

  /**
   * Calling this again replaces all three fields with new provider results.
   */
  @Override
  public void injectMembers(AnswerListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectAnswerList(instance, answerListProvider.get());
    injectAnswerListAdapter(instance, answerListAdapterProvider.get());
  }

  public static void injectMErrorHandler(AnswerListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * The presenter clears and appends to this list in place, so the provided list must be mutable.
   */
  public static void injectAnswerList(AnswerListPresenter instance, List<Answer> answerList) {
    instance.answerList = answerList;
  }

  /**
   * The presenter calls setNewData, addData and the load-more methods on this adapter. It must be
   * set before a response arrives.
   */
  public static void injectAnswerListAdapter(AnswerListPresenter instance, AnswerListAdapter answerListAdapter) {
    instance.answerListAdapter = answerListAdapter;
  }
}
