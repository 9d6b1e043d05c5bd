/*
 * Builds AnswerListPresenter objects for Dagger. get() constructs the presenter from the model and
 * view providers, then fills its three field-injected members (error handler, backing list and
 * adapter) through the members injector. create wraps the five providers. newAnswerListPresenter
 * uses only the constructor and leaves those three fields null.
 */
package com.eldatia.student.mvp.presenter;

import com.eldatia.student.mvp.contract.AnswerListContract;
import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.ui.adapter.AnswerListAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnswerListPresenter_Factory implements Factory<AnswerListPresenter> {
  private final Provider<AnswerListContract.Model> modelProvider;
  private final Provider<AnswerListContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<List<Answer>> answerListProvider;
  private final Provider<AnswerListAdapter> answerListAdapterProvider;

  public AnswerListPresenter_Factory(Provider<AnswerListContract.Model> modelProvider, Provider<AnswerListContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<List<Answer>> answerListProvider, Provider<AnswerListAdapter> answerListAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.answerListProvider = answerListProvider;
    this.answerListAdapterProvider = answerListAdapterProvider;
  }

  @Override
  public AnswerListPresenter get() {
    // An instance made without the injection steps below must have answerListAdapter and
    // answerList set before requestAnswerList delivers a response, because onNext uses both.
    AnswerListPresenter instance = new AnswerListPresenter(modelProvider.get(), rootViewProvider.get());
    // The three field assignments do not depend on each other. Each provider is asked once per
    // get().
    AnswerListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AnswerListPresenter_MembersInjector.injectAnswerList(instance, answerListProvider.get());
    AnswerListPresenter_MembersInjector.injectAnswerListAdapter(instance, answerListAdapterProvider.get());
    return instance;
  }

  public static AnswerListPresenter_Factory create(Provider<AnswerListContract.Model> modelProvider, Provider<AnswerListContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<List<Answer>> answerListProvider, Provider<AnswerListAdapter> answerListAdapterProvider) {
    return new AnswerListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, answerListProvider, answerListAdapterProvider);
  }

  /**
   * Skips field injection entirely. The caller is responsible for setting the error handler, list
   * and adapter.
   */
  public static AnswerListPresenter newAnswerListPresenter(AnswerListContract.Model model, AnswerListContract.View rootView) {
    return new AnswerListPresenter(model, rootView);
  }
}
