/*
 * Supplies the ShortVideoContract.Model binding. It takes a ShortVideoModel from modelProvider and
 * passes it to ShortVideoModule.provideShortVideoModel, which returns it unchanged.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.ShortVideoContract;
import com.eldatia.student.mvp.model.ShortVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShortVideoModule_ProvideShortVideoModelFactory implements Factory<ShortVideoContract.Model> {
  private final ShortVideoModule module;

  /**
   * Queried on every get(); no model is stored here.
   */
  private final Provider<ShortVideoModel> modelProvider;

  public ShortVideoModule_ProvideShortVideoModelFactory(ShortVideoModule module, Provider<ShortVideoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShortVideoContract.Model get() {
    // The module returns its argument, so the result is the very object modelProvider yielded. A
    // null would throw a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        module.provideShortVideoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortVideoModule_ProvideShortVideoModelFactory create(ShortVideoModule module, Provider<ShortVideoModel> modelProvider) {
    return new ShortVideoModule_ProvideShortVideoModelFactory(module, modelProvider);
  }

  /**
   * Same as get(), with a model the caller already holds.
   */
  public static ShortVideoContract.Model proxyProvideShortVideoModel(ShortVideoModule instance, ShortVideoModel model) {
    return Preconditions.checkNotNull(
        instance.provideShortVideoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
