/*
 * Exposes ShortVideoModule's feed list to the injector, with a non-null check.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.Feeds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ShortVideoModule_ProvideShortVideoListFactory implements Factory<List<Feeds>> {
  private final ShortVideoModule module;

  public ShortVideoModule_ProvideShortVideoListFactory(ShortVideoModule module) {
    this.module = module;
  }

  @Override
  public List<Feeds> get() {
    // The module creates a new empty ArrayList on each call and this factory caches nothing, so
    // two calls give two distinct lists.
    return Preconditions.checkNotNull(
        module.provideShortVideoList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortVideoModule_ProvideShortVideoListFactory create(ShortVideoModule module) {
    return new ShortVideoModule_ProvideShortVideoListFactory(module);
  }

  /**
   * Static form of get() for a given module.
   */
  public static List<Feeds> proxyProvideShortVideoList(ShortVideoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideShortVideoList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
