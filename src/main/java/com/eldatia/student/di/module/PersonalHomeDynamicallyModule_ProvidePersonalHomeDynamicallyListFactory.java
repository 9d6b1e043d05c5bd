/*
 * Supplies the List of Feeds from PersonalHomeDynamicallyModule, whose
 * providePersonalHomeDynamicallyList creates a new empty ArrayList on each call.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.Feeds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyListFactory implements Factory<List<Feeds>> {
  private final PersonalHomeDynamicallyModule module;

  public PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyListFactory(
      PersonalHomeDynamicallyModule module) {
    this.module = module;
  }

  @Override
  public List<Feeds> get() {
    // This factory does no caching, so every get call produces a separate empty list, and a null
    // return would throw NullPointerException.
    return Preconditions.checkNotNull(module.providePersonalHomeDynamicallyList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds only the module; no list exists until get is called.
   */
  public static PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyListFactory create(
      PersonalHomeDynamicallyModule module) {
    return new PersonalHomeDynamicallyModule_ProvidePersonalHomeDynamicallyListFactory(module);
  }

  /**
   * Static path that needs only a module instance and keeps the same check.
   */
  public static List<Feeds> proxyProvidePersonalHomeDynamicallyList(
      PersonalHomeDynamicallyModule instance) {
    return Preconditions.checkNotNull(instance.providePersonalHomeDynamicallyList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
