/*
 * Dagger Factory for ConnectingContract.Model. On each get() it pulls a ConnectingModel from its
 * Provider, runs it through the module's binding method and rejects null. The create and proxy
 * statics offer the same result with or without a Provider object.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.ConnectingContract;
import com.eldatia.student.mvp.model.ConnectingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectingModule_ProvideConnectingModelFactory implements Factory<ConnectingContract.Model> {
  private final ConnectingModule module;

  /**
   * Asked once per get(), so sharing of model instances is decided by this Provider.
   */
  private final Provider<ConnectingModel> modelProvider;

  public ConnectingModule_ProvideConnectingModelFactory(ConnectingModule module, Provider<ConnectingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConnectingContract.Model get() {
    // The Provider is called before the module method, which receives its result directly. A null
    // return throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideConnectingModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConnectingModule_ProvideConnectingModelFactory create(ConnectingModule module, Provider<ConnectingModel> modelProvider) {
    return new ConnectingModule_ProvideConnectingModelFactory(module, modelProvider);
  }

  /**
   * Uses the model given as an argument instead of asking a Provider. The null check matches
   * get().
   */
  public static ConnectingContract.Model proxyProvideConnectingModel(ConnectingModule instance, ConnectingModel model) {
    return Preconditions.checkNotNull(instance.provideConnectingModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
