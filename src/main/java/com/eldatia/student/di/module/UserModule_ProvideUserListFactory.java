/*
 * Exposes UserModule.provideUserList as a Provider with a null check.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class UserModule_ProvideUserListFactory implements Factory<List<User>> {
  private final UserModule module;

  public UserModule_ProvideUserListFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public List<User> get() {
    // Every get calls provideUserList, which returns a new ArrayList. Two gets here therefore give
    // two different lists unless the caller caches this factory.
    return Preconditions.checkNotNull(module.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserModule_ProvideUserListFactory create(UserModule module) {
    return new UserModule_ProvideUserListFactory(module);
  }

  public static List<User> proxyProvideUserList(UserModule instance) {
    // Static variant of get for a module passed in directly; each call also yields a fresh list.
    return Preconditions.checkNotNull(instance.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
