/*
 * Builds a ShortVideoSearchFinishUserAdapter for the injector. get() takes a user list from
 * listProvider and passes it to the module, which constructs the adapter on the
 * item_short_video_search_finish_user layout around that list.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.student.mvp.ui.adapter.ShortVideoSearchFinishUserAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserAdapterFactory implements Factory<ShortVideoSearchFinishUserAdapter> {
  private final ShortVideoSearchFinishUserModule module;

  /**
   * Supplies the List<ShortVideoSearchUser> that the adapter wraps; it is asked again on every
   * get().
   */
  private final Provider<List<ShortVideoSearchUser>> listProvider;

  public ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserAdapterFactory(ShortVideoSearchFinishUserModule module, Provider<List<ShortVideoSearchUser>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ShortVideoSearchFinishUserAdapter get() {
    // The list is fetched first, then the adapter is built. Each call makes a new adapter through
    // the module, and a null result throws a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(
        module.provideShortVideoSearchFinishUserAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserAdapterFactory create(ShortVideoSearchFinishUserModule module, Provider<List<ShortVideoSearchUser>> listProvider) {
    return new ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserAdapterFactory(module, listProvider);
  }

  /**
   * Same as get(), but with a list the caller already holds.
   */
  public static ShortVideoSearchFinishUserAdapter proxyProvideShortVideoSearchFinishUserAdapter(ShortVideoSearchFinishUserModule instance, List<ShortVideoSearchUser> list) {
    return Preconditions.checkNotNull(
        instance.provideShortVideoSearchFinishUserAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
