/*
 * Exposes the View stored in PersonalHomePageModule to the injector, with a non-null check.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.PersonalHomePageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalHomePageModule_ProvidePersonalHomePageViewFactory implements Factory<PersonalHomePageContract.View> {
  private final PersonalHomePageModule module;

  public PersonalHomePageModule_ProvidePersonalHomePageViewFactory(PersonalHomePageModule module) {
    this.module = module;
  }

  @Override
  public PersonalHomePageContract.View get() {
    // The module returns the View given to its constructor. A module built with null therefore
    // makes this throw a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        module.providePersonalHomePageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomePageModule_ProvidePersonalHomePageViewFactory create(PersonalHomePageModule module) {
    return new PersonalHomePageModule_ProvidePersonalHomePageViewFactory(module);
  }

  /**
   * Static form of get() for a given module.
   */
  public static PersonalHomePageContract.View proxyProvidePersonalHomePageView(PersonalHomePageModule instance) {
    return Preconditions.checkNotNull(
        instance.providePersonalHomePageView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
