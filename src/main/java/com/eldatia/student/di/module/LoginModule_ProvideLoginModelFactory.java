/*
 * Dagger Factory for LoginContract.Model. Each get() pulls a LoginModel from the held Provider,
 * hands it to the module's provideLoginModel and rejects a null result. The create and proxy
 * statics give the same path with or without a Provider object.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.LoginContract;
import com.eldatia.student.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginContract.Model> {
  private final LoginModule module;

  /**
   * Consulted once per get(), so sharing of LoginModel instances depends on this Provider.
   */
  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideLoginModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    // The Provider runs before the module method. If provideLoginModel returns null,
    // NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(module.provideLoginModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvideLoginModelFactory create(LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
  }

  /**
   * Takes a ready-made model, so no Provider is asked. The null check is the same as in get().
   */
  public static LoginContract.Model proxyProvideLoginModel(LoginModule instance, LoginModel model) {
    return Preconditions.checkNotNull(instance.provideLoginModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
