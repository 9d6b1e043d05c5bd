/*
 * Dagger Factory returning the MainTabContract.View stored in a MainTabModule, checked for null on
 * each get().
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.MainTabContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainTabModule_ProvideMainTabViewFactory implements Factory<MainTabContract.View> {
  /**
   * The module read on every call. Its stored View is what get() returns.
   */
  private final MainTabModule module;

  public MainTabModule_ProvideMainTabViewFactory(MainTabModule module) {
    this.module = module;
  }

  @Override
  public MainTabContract.View get() {
    // No caching, so each call asks the module again. A module built with null makes every call
    // throw NullPointerException.
    return Preconditions.checkNotNull(module.provideMainTabView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainTabModule_ProvideMainTabViewFactory create(MainTabModule module) {
    return new MainTabModule_ProvideMainTabViewFactory(module);
  }

  /**
   * Static counterpart of get() that takes the module as an argument.
   */
  public static MainTabContract.View proxyProvideMainTabView(MainTabModule instance) {
    return Preconditions.checkNotNull(instance.provideMainTabView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
