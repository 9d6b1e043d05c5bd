/*
 * Supplies a RecyclerView.LayoutManager for injection by calling UserModule.provideLayoutManger,
 * which needs no other dependency. create builds the factory, and proxyProvideLayoutManger runs
 * the same call on a given module instance.
 */
package com.eldatia.student.di.module;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideLayoutMangerFactory implements Factory<RecyclerView.LayoutManager> {
  private final UserModule module;

  public UserModule_ProvideLayoutMangerFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // A null from provideLayoutManger becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideLayoutManger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserModule_ProvideLayoutMangerFactory create(UserModule module) {
    return new UserModule_ProvideLayoutMangerFactory(module);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManger(UserModule instance) {
    return Preconditions.checkNotNull(instance.provideLayoutManger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
