/*
 * Supplies the feed list from PersonalHomeLikeModule to the injector, with a non-null check on
 * what the module returns.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.Feeds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PersonalHomeLikeModule_ProvidePersonalHomeLikeListFactory implements Factory<List<Feeds>> {
  private final PersonalHomeLikeModule module;

  public PersonalHomeLikeModule_ProvidePersonalHomeLikeListFactory(PersonalHomeLikeModule module) {
    this.module = module;
  }

  @Override
  public List<Feeds> get() {
    // Each call goes to the module anew. This factory holds no list of its own, so each call
    // yields whatever the module returns at that time.
    return Preconditions.checkNotNull(
        module.providePersonalHomeLikeList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalHomeLikeModule_ProvidePersonalHomeLikeListFactory create(PersonalHomeLikeModule module) {
    return new PersonalHomeLikeModule_ProvidePersonalHomeLikeListFactory(module);
  }

  /**
   * Static form of get() that takes the module directly.
   */
  public static List<Feeds> proxyProvidePersonalHomeLikeList(PersonalHomeLikeModule instance) {
    return Preconditions.checkNotNull(
        instance.providePersonalHomeLikeList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
