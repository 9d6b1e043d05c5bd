/*
 * Dagger Factory that returns the CompleteInfoContract.View held by a CompleteInfoModule. It
 * checks the result for null on each request.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.CompleteInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompleteInfoModule_ProvideCompleteInfoViewFactory implements Factory<CompleteInfoContract.View> {
  /**
   * The module queried on every get(). Its stored View is what each call returns.
   */
  private final CompleteInfoModule module;

  public CompleteInfoModule_ProvideCompleteInfoViewFactory(CompleteInfoModule module) {
    this.module = module;
  }

  @Override
  public CompleteInfoContract.View get() {
    // Calls provideCompleteInfoView() each time. Since that method returns the constructor's View,
    // a module built with null makes every call throw NullPointerException here.
    return Preconditions.checkNotNull(module.provideCompleteInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CompleteInfoModule_ProvideCompleteInfoViewFactory create(CompleteInfoModule module) {
    return new CompleteInfoModule_ProvideCompleteInfoViewFactory(module);
  }

  /**
   * Same lookup and null check as get(), but on a module passed in rather than one held by a
   * factory.
   */
  public static CompleteInfoContract.View proxyProvideCompleteInfoView(CompleteInfoModule instance) {
    return Preconditions.checkNotNull(instance.provideCompleteInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
