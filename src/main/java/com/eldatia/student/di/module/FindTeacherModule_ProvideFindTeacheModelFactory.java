/*
 * Dagger Factory for FindTeacherContract.Model. Each get() takes a FindTeacherModel from its
 * Provider, passes it through provideFindTeacheModel and rejects null. The static create and proxy
 * methods reach the same result, with and without a Provider object.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.FindTeacherContract;
import com.eldatia.student.mvp.model.FindTeacherModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FindTeacherModule_ProvideFindTeacheModelFactory implements Factory<FindTeacherContract.Model> {
  private final FindTeacherModule module;

  /**
   * Asked on every get(), so whether callers share one model depends on this Provider.
   */
  private final Provider<FindTeacherModel> modelProvider;

  public FindTeacherModule_ProvideFindTeacheModelFactory(FindTeacherModule module, Provider<FindTeacherModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FindTeacherContract.Model get() {
    // Calls the Provider first, then the module method with its result. A null return throws
    // NullPointerException with the shown message.
    return Preconditions.checkNotNull(module.provideFindTeacheModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FindTeacherModule_ProvideFindTeacheModelFactory create(FindTeacherModule module, Provider<FindTeacherModel> modelProvider) {
    return new FindTeacherModule_ProvideFindTeacheModelFactory(module, modelProvider);
  }

  /**
   * Skips the Provider by taking the model as an argument. The module call and the null check
   * match get().
   */
  public static FindTeacherContract.Model proxyProvideFindTeacheModel(FindTeacherModule instance, FindTeacherModel model) {
    return Preconditions.checkNotNull(instance.provideFindTeacheModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
