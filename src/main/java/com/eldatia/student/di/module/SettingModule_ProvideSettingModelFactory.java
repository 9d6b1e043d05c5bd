/*
 * Supplies the SettingContract.Model binding. A SettingModel from modelProvider goes through
 * SettingModule.provideSettingModel, and a null result is rejected.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.SettingContract;
import com.eldatia.student.mvp.model.SettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingModelFactory implements Factory<SettingContract.Model> {
  private final SettingModule module;

  /**
   * Asked for a model on every get(); nothing is kept between calls.
   */
  private final Provider<SettingModel> modelProvider;

  public SettingModule_ProvideSettingModelFactory(SettingModule module, Provider<SettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingContract.Model get() {
    // The provider is consulted before the module is called. A null from the module throws a
    // NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        module.provideSettingModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingModule_ProvideSettingModelFactory create(SettingModule module, Provider<SettingModel> modelProvider) {
    return new SettingModule_ProvideSettingModelFactory(module, modelProvider);
  }

  /**
   * Same as get(), with the model passed in.
   */
  public static SettingContract.Model proxyProvideSettingModel(SettingModule instance, SettingModel model) {
    return Preconditions.checkNotNull(
        instance.provideSettingModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
