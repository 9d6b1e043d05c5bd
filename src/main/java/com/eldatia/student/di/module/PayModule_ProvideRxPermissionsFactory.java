/*
 * Exposes PayModule.provideRxPermissions as a Provider, throwing NullPointerException if the
 * module returns null.
 */
package com.eldatia.student.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final PayModule module;

  public PayModule_ProvideRxPermissionsFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // No caching here: each get runs provideRxPermissions and creates a fresh RxPermissions, so
    // callers wanting one instance must wrap this factory.
    return Preconditions.checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayModule_ProvideRxPermissionsFactory create(PayModule module) {
    return new PayModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions proxyProvideRxPermissions(PayModule instance) {
    // Static form of get that takes the module directly, with the same null check and message.
    return Preconditions.checkNotNull(instance.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
