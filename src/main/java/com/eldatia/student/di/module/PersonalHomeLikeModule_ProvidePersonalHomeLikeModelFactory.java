/*
 * Supplies the PersonalHomeLikeContract.Model binding. A concrete PersonalHomeLikeModel comes from
 * modelProvider and passes through the module's method, which decides what is returned under the
 * contract type.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.PersonalHomeLikeContract;
import com.eldatia.student.mvp.model.PersonalHomeLikeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalHomeLikeModule_ProvidePersonalHomeLikeModelFactory implements Factory<PersonalHomeLikeContract.Model> {
  private final PersonalHomeLikeModule module;

  /**
   * Source of the concrete model; it is queried on every get() and never stored.
   */
  private final Provider<PersonalHomeLikeModel> modelProvider;

  public PersonalHomeLikeModule_ProvidePersonalHomeLikeModelFactory(PersonalHomeLikeModule module, Provider<PersonalHomeLikeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalHomeLikeContract.Model get() {
    // The concrete model is fetched first and then handed to the module. A null from the module
    // throws a NullPointerException with the quoted text.
    return Preconditions.checkNotNull(
        module.providePersonalHomeLikeModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomeLikeModule_ProvidePersonalHomeLikeModelFactory create(PersonalHomeLikeModule module, Provider<PersonalHomeLikeModel> modelProvider) {
    return new PersonalHomeLikeModule_ProvidePersonalHomeLikeModelFactory(module, modelProvider);
  }

  /**
   * Same as get(), with the concrete model passed in directly.
   */
  public static PersonalHomeLikeContract.Model proxyProvidePersonalHomeLikeModel(PersonalHomeLikeModule instance, PersonalHomeLikeModel model) {
    return Preconditions.checkNotNull(
        instance.providePersonalHomeLikeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
