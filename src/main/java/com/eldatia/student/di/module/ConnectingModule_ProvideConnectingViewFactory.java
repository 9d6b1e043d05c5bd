/*
 * Dagger Factory that returns the ConnectingContract.View kept by a ConnectingModule. Each get()
 * checks the result for null.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.ConnectingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectingModule_ProvideConnectingViewFactory implements Factory<ConnectingContract.View> {
  /**
   * The module asked on every call. Its stored View is what get() hands back.
   */
  private final ConnectingModule module;

  public ConnectingModule_ProvideConnectingViewFactory(ConnectingModule module) {
    this.module = module;
  }

  @Override
  public ConnectingContract.View get() {
    // No caching: each call goes back to the module. A module built with a null View makes every
    // call throw NullPointerException.
    return Preconditions.checkNotNull(module.provideConnectingView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConnectingModule_ProvideConnectingViewFactory create(ConnectingModule module) {
    return new ConnectingModule_ProvideConnectingViewFactory(module);
  }

  /**
   * Static equivalent of get() that works on a module instance passed in.
   */
  public static ConnectingContract.View proxyProvideConnectingView(ConnectingModule instance) {
    return Preconditions.checkNotNull(instance.provideConnectingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
