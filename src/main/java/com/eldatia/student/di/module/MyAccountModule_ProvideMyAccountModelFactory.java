/*
 * Dagger Factory for MyAccountContract.Model. Each get() obtains a MyAccountModel from the held
 * Provider, passes it to the module's provideMyAccountModel and rejects a null result. The create
 * and proxy statics give the same path with or without a Provider object.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.MyAccountContract;
import com.eldatia.student.mvp.model.MyAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountModule_ProvideMyAccountModelFactory implements Factory<MyAccountContract.Model> {
  private final MyAccountModule module;

  /**
   * Asked once per get(), so whether MyAccountModel instances are shared is up to this Provider.
   */
  private final Provider<MyAccountModel> modelProvider;

  public MyAccountModule_ProvideMyAccountModelFactory(MyAccountModule module, Provider<MyAccountModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyAccountContract.Model get() {
    // The Provider is called before the module method, which receives its result directly. A null
    // from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideMyAccountModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyAccountModule_ProvideMyAccountModelFactory create(MyAccountModule module, Provider<MyAccountModel> modelProvider) {
    return new MyAccountModule_ProvideMyAccountModelFactory(module, modelProvider);
  }

  /**
   * Uses a model passed as an argument instead of a Provider. The module call and null check are
   * the same as in get().
   */
  public static MyAccountContract.Model proxyProvideMyAccountModel(MyAccountModule instance, MyAccountModel model) {
    return Preconditions.checkNotNull(instance.provideMyAccountModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
