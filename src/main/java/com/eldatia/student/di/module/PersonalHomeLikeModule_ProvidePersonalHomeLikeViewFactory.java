/*
 * Hands the injector the PersonalHomeLikeContract.View held by PersonalHomeLikeModule, failing at
 * once if the module returns null.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.PersonalHomeLikeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalHomeLikeModule_ProvidePersonalHomeLikeViewFactory implements Factory<PersonalHomeLikeContract.View> {
  private final PersonalHomeLikeModule module;

  public PersonalHomeLikeModule_ProvidePersonalHomeLikeViewFactory(PersonalHomeLikeModule module) {
    this.module = module;
  }

  @Override
  public PersonalHomeLikeContract.View get() {
    // Reads through the module on every call, so the View returned is whatever the module gives at
    // that moment. A null throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePersonalHomeLikeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomeLikeModule_ProvidePersonalHomeLikeViewFactory create(PersonalHomeLikeModule module) {
    return new PersonalHomeLikeModule_ProvidePersonalHomeLikeViewFactory(module);
  }

  /**
   * Static variant of get() for a given module instance.
   */
  public static PersonalHomeLikeContract.View proxyProvidePersonalHomeLikeView(PersonalHomeLikeModule instance) {
    return Preconditions.checkNotNull(
        instance.providePersonalHomeLikeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
