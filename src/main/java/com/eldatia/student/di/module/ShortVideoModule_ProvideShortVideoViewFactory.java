/*
 * Hands the injector the View stored in ShortVideoModule, with a non-null check.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.ShortVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShortVideoModule_ProvideShortVideoViewFactory implements Factory<ShortVideoContract.View> {
  private final ShortVideoModule module;

  public ShortVideoModule_ProvideShortVideoViewFactory(ShortVideoModule module) {
    this.module = module;
  }

  @Override
  public ShortVideoContract.View get() {
    // The module returns the View given to its constructor. Building the module with null
    // therefore makes every call throw a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        module.provideShortVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortVideoModule_ProvideShortVideoViewFactory create(ShortVideoModule module) {
    return new ShortVideoModule_ProvideShortVideoViewFactory(module);
  }

  /**
   * Static variant of get() for a given module.
   */
  public static ShortVideoContract.View proxyProvideShortVideoView(ShortVideoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideShortVideoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
