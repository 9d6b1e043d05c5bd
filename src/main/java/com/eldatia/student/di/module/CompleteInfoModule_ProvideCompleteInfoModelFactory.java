/*
 * Dagger Factory for CompleteInfoContract.Model. Each get() takes a CompleteInfoModel from the
 * held Provider, passes it through the module's binding method and rejects a null result. The
 * static create and proxy methods give the same path, with or without a Provider object.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.CompleteInfoContract;
import com.eldatia.student.mvp.model.CompleteInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompleteInfoModule_ProvideCompleteInfoModelFactory implements Factory<CompleteInfoContract.Model> {
  private final CompleteInfoModule module;

  /**
   * Source of the concrete model. It is asked once per get(), so whether instances are shared
   * depends on this Provider and not on the factory.
   */
  private final Provider<CompleteInfoModel> modelProvider;

  public CompleteInfoModule_ProvideCompleteInfoModelFactory(CompleteInfoModule module, Provider<CompleteInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CompleteInfoContract.Model get() {
    // The Provider is asked first, and its result goes straight into the module method. If the
    // module returns null, NullPointerException is thrown with the message shown.
    return Preconditions.checkNotNull(module.provideCompleteInfoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CompleteInfoModule_ProvideCompleteInfoModelFactory create(CompleteInfoModule module, Provider<CompleteInfoModel> modelProvider) {
    return new CompleteInfoModule_ProvideCompleteInfoModelFactory(module, modelProvider);
  }

  /**
   * Takes a ready-made model, so no Provider is asked. The module call and the null check match
   * get().
   */
  public static CompleteInfoContract.Model proxyProvideCompleteInfoModel(CompleteInfoModule instance, CompleteInfoModel model) {
    return Preconditions.checkNotNull(instance.provideCompleteInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
