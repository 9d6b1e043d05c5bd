/*
 * Turns a UserModel provider into a UserContract.Model provider by routing each model through
 * UserModule.provideUserModel and checking the result for null.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.UserContract;
import com.eldatia.student.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserModelFactory implements Factory<UserContract.Model> {
  private final UserModule module;

  private final Provider<UserModel> modelProvider;

  public UserModule_ProvideUserModelFactory(UserModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserContract.Model get() {
    // Asks modelProvider for a model on each call, then hands it to the module. When modelProvider
    // is memoized, as DaggerUserComponent does, every call passes the same UserModel, and a null
    // return throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideUserModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserModule_ProvideUserModelFactory create(UserModule module, Provider<UserModel> modelProvider) {
    return new UserModule_ProvideUserModelFactory(module, modelProvider);
  }

  public static UserContract.Model proxyProvideUserModel(UserModule instance, UserModel model) {
    // Takes a ready model instead of a provider, so the caller decides which UserModel instance is
    // bound.
    return Preconditions.checkNotNull(instance.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
