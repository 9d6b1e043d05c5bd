/*
 * Dagger Factory for MainTabContract.Model. Each get() takes a MainTabModel from its Provider,
 * runs it through provideMainTabModel and rejects null. The create and proxy statics offer the
 * same result with or without a Provider object.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.MainTabContract;
import com.eldatia.student.mvp.model.MainTabModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainTabModule_ProvideMainTabModelFactory implements Factory<MainTabContract.Model> {
  private final MainTabModule module;

  /**
   * Called on each get(), so instance sharing follows this Provider.
   */
  private final Provider<MainTabModel> modelProvider;

  public MainTabModule_ProvideMainTabModelFactory(MainTabModule module, Provider<MainTabModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainTabContract.Model get() {
    // The Provider is asked first, and the module receives its result. A null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMainTabModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainTabModule_ProvideMainTabModelFactory create(MainTabModule module, Provider<MainTabModel> modelProvider) {
    return new MainTabModule_ProvideMainTabModelFactory(module, modelProvider);
  }

  /**
   * Works on a model passed in, with no Provider involved. The null check matches get().
   */
  public static MainTabContract.Model proxyProvideMainTabModel(MainTabModule instance, MainTabModel model) {
    return Preconditions.checkNotNull(instance.provideMainTabModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
