/*
 * Supplies a RecyclerView.Adapter for injection by taking a user list from its Provider and
 * handing it to UserModule.provideAdapter. Instances come from create and serve each get call.
 * proxyProvideAdapter does the same work for a caller that already holds a module and a list.
 */
package com.eldatia.student.di.module;

import android.support.v7.widget.RecyclerView;

import com.eldatia.student.mvp.model.entry.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class UserModule_ProvideAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final UserModule module;

  private final Provider<List<User>> listProvider;

  public UserModule_ProvideAdapterFactory(UserModule module, Provider<List<User>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if provideAdapter
    // returns null, so get never hands out a null adapter.
    return Preconditions.checkNotNull(module.provideAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserModule_ProvideAdapterFactory create(UserModule module,
      Provider<List<User>> listProvider) {
    return new UserModule_ProvideAdapterFactory(module, listProvider);
  }

  public static RecyclerView.Adapter proxyProvideAdapter(UserModule instance, List<User> list) {
    return Preconditions.checkNotNull(instance.provideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
