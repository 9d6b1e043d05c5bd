/*
 * Builds a ShortVideoAdapter for the injector. get() takes a feed list from listProvider and
 * passes it to ShortVideoModule.provideShortVideoAdapter, which wraps it with the item_short_video
 * layout.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.ShortVideoAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ShortVideoModule_ProvideShortVideoAdapterFactory implements Factory<ShortVideoAdapter> {
  private final ShortVideoModule module;

  /**
   * Yields the List<Feeds> handed to the adapter; it is asked again on every get().
   */
  private final Provider<List<Feeds>> listProvider;

  public ShortVideoModule_ProvideShortVideoAdapterFactory(ShortVideoModule module, Provider<List<Feeds>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ShortVideoAdapter get() {
    // Each call builds a new adapter through the module. If the module returns null, the check
    // throws a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        module.provideShortVideoAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortVideoModule_ProvideShortVideoAdapterFactory create(ShortVideoModule module, Provider<List<Feeds>> listProvider) {
    return new ShortVideoModule_ProvideShortVideoAdapterFactory(module, listProvider);
  }

  public static ShortVideoAdapter proxyProvideShortVideoAdapter(ShortVideoModule instance, List<Feeds> list) {
    return Preconditions.checkNotNull(
        instance.provideShortVideoAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
