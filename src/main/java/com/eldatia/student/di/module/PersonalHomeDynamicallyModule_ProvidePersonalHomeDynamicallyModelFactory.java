/*
 * Supplies PersonalHomeDynamicallyContract.Model by taking a PersonalHomeDynamicallyModel from its
 * provider and running it through
 * PersonalHomeDynamicallyModule.providePersonalHomeDynamicallyModel, which returns it unchanged as
 * the contract type.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.PersonalHomeDynamicallyContract;
import com.eldatia.student.mvp.model.PersonalHomeDynamicallyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyModelFactory implements Factory<PersonalHomeDynamicallyContract.Model> {
  private final PersonalHomeDynamicallyModule module;

  /**
   * This provider is queried once per get call; the factory stores no model.
   */
  private final Provider<PersonalHomeDynamicallyModel> modelProvider;

  public PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyModelFactory(
      PersonalHomeDynamicallyModule module,
      Provider<PersonalHomeDynamicallyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalHomeDynamicallyContract.Model get() {
    // The provider is resolved first, then the module method; a null result raises
    // NullPointerException carrying the message.
    return Preconditions.checkNotNull(module.providePersonalHomeDynamicallyModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps both references unresolved until get is called.
   */
  public static PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyModelFactory create(
      PersonalHomeDynamicallyModule module,
      Provider<PersonalHomeDynamicallyModel> modelProvider) {
    return new PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyModelFactory(module, modelProvider);
  }

  /**
   * Used when the caller already holds a model; it skips the provider but keeps the null check.
   */
  public static PersonalHomeDynamicallyContract.Model proxyProvidePersonalHomeDynamicallyModel(
      PersonalHomeDynamicallyModule instance, PersonalHomeDynamicallyModel model) {
    return Preconditions.checkNotNull(instance.providePersonalHomeDynamicallyModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
