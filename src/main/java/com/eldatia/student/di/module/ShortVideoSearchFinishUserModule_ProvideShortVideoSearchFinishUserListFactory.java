/*
 * Exposes the empty user list from ShortVideoSearchFinishUserModule to the injector, rejecting a
 * null result.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.ShortVideoSearchUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserListFactory implements Factory<List<ShortVideoSearchUser>> {
  private final ShortVideoSearchFinishUserModule module;

  public ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserListFactory(ShortVideoSearchFinishUserModule module) {
    this.module = module;
  }

  @Override
  public List<ShortVideoSearchUser> get() {
    // The module makes a new ArrayList on every call and this factory stores nothing, so each
    // get() returns a distinct empty list. If the module ever returns null, the check throws a
    // NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        module.provideShortVideoSearchFinishUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserListFactory create(ShortVideoSearchFinishUserModule module) {
    return new ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserListFactory(module);
  }

  /**
   * Static form of get() that takes the module directly.
   */
  public static List<ShortVideoSearchUser> proxyProvideShortVideoSearchFinishUserList(ShortVideoSearchFinishUserModule instance) {
    return Preconditions.checkNotNull(
        instance.provideShortVideoSearchFinishUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
