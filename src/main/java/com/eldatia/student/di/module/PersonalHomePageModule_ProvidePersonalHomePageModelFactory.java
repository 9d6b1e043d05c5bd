/*
 * Supplies the PersonalHomePageContract.Model binding. It gets a PersonalHomePageModel from
 * modelProvider and passes it to PersonalHomePageModule.providePersonalHomePageModel, which
 * returns that same object.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.PersonalHomePageContract;
import com.eldatia.student.mvp.model.PersonalHomePageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalHomePageModule_ProvidePersonalHomePageModelFactory implements Factory<PersonalHomePageContract.Model> {
  private final PersonalHomePageModule module;

  /**
   * Queried afresh on each get(); this factory stores no model.
   */
  private final Provider<PersonalHomePageModel> modelProvider;

  public PersonalHomePageModule_ProvidePersonalHomePageModelFactory(PersonalHomePageModule module, Provider<PersonalHomePageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalHomePageContract.Model get() {
    // The module returns its argument unchanged, so the result is exactly the object modelProvider
    // yielded. A null from it would trip the check and throw a NullPointerException with the
    // quoted message.
    return Preconditions.checkNotNull(
        module.providePersonalHomePageModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomePageModule_ProvidePersonalHomePageModelFactory create(PersonalHomePageModule module, Provider<PersonalHomePageModel> modelProvider) {
    return new PersonalHomePageModule_ProvidePersonalHomePageModelFactory(module, modelProvider);
  }

  /**
   * Same path as get(), for a model the caller supplies.
   */
  public static PersonalHomePageContract.Model proxyProvidePersonalHomePageModel(PersonalHomePageModule instance, PersonalHomePageModel model) {
    return Preconditions.checkNotNull(
        instance.providePersonalHomePageModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
