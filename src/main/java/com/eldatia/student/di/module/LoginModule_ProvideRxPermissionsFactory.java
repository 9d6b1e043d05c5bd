/*
 * Wraps LoginModule.provideRxPermissions in a Provider and rejects a null result.
 */
package com.eldatia.student.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final LoginModule module;

  public LoginModule_ProvideRxPermissionsFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // Keeps nothing: every get calls the module again and builds a new RxPermissions. Sharing one
    // instance depends on the caller caching this factory.
    return Preconditions.checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvideRxPermissionsFactory create(LoginModule module) {
    return new LoginModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions proxyProvideRxPermissions(LoginModule instance) {
    // Same check as get, but for a module passed in directly, without going through a factory
    // object.
    return Preconditions.checkNotNull(instance.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
