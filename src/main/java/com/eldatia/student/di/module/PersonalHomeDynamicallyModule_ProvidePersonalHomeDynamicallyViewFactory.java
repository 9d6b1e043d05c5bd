/*
 * Supplies PersonalHomeDynamicallyContract.View by asking PersonalHomeDynamicallyModule for it on
 * each get call, throwing NullPointerException instead of returning null.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.PersonalHomeDynamicallyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyViewFactory implements Factory<PersonalHomeDynamicallyContract.View> {
  private final PersonalHomeDynamicallyModule module;

  public PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyViewFactory(
      PersonalHomeDynamicallyModule module) {
    this.module = module;
  }

  @Override
  public PersonalHomeDynamicallyContract.View get() {
    // The module hands back the view stored by its constructor, so a module created with a null
    // view fails here at injection time rather than later in use.
    return Preconditions.checkNotNull(module.providePersonalHomeDynamicallyView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyViewFactory create(
      PersonalHomeDynamicallyModule module) {
    return new PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyViewFactory(module);
  }

  /**
   * Static variant that needs only a module instance, with the same check.
   */
  public static PersonalHomeDynamicallyContract.View proxyProvidePersonalHomeDynamicallyView(
      PersonalHomeDynamicallyModule instance) {
    return Preconditions.checkNotNull(instance.providePersonalHomeDynamicallyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
