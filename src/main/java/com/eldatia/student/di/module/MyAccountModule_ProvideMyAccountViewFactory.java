/*
 * Dagger Factory that returns a MyAccountContract.View from the module's provideMyAccountView().
 * The result is checked for null each time.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.MyAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAccountModule_ProvideMyAccountViewFactory implements Factory<MyAccountContract.View> {
  /**
   * The module asked on every get().
   */
  private final MyAccountModule module;

  public MyAccountModule_ProvideMyAccountViewFactory(MyAccountModule module) {
    this.module = module;
  }

  @Override
  public MyAccountContract.View get() {
    // Each call goes back to the module with no caching. A null result throws NullPointerException
    // before reaching any injection site.
    return Preconditions.checkNotNull(module.provideMyAccountView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyAccountModule_ProvideMyAccountViewFactory create(MyAccountModule module) {
    return new MyAccountModule_ProvideMyAccountViewFactory(module);
  }

  /**
   * Static path that calls the given module directly and applies the same null check.
   */
  public static MyAccountContract.View proxyProvideMyAccountView(MyAccountModule instance) {
    return Preconditions.checkNotNull(instance.provideMyAccountView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
