/*
 * Dagger Factory that returns the FindTeacherContract.View held by a FindTeacherModule. The result
 * is checked for null on each get().
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.FindTeacherContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindTeacherModule_ProvideFindTeacheViewFactory implements Factory<FindTeacherContract.View> {
  /**
   * The module queried on every call. Its stored View is the result.
   */
  private final FindTeacherModule module;

  public FindTeacherModule_ProvideFindTeacheViewFactory(FindTeacherModule module) {
    this.module = module;
  }

  @Override
  public FindTeacherContract.View get() {
    // Goes back to the module on every call without caching. A module built with null throws
    // NullPointerException here each time.
    return Preconditions.checkNotNull(module.provideFindTeacheView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FindTeacherModule_ProvideFindTeacheViewFactory create(FindTeacherModule module) {
    return new FindTeacherModule_ProvideFindTeacheViewFactory(module);
  }

  /**
   * Static form of get() for a module instance passed in, with the same null check.
   */
  public static FindTeacherContract.View proxyProvideFindTeacheView(FindTeacherModule instance) {
    return Preconditions.checkNotNull(instance.provideFindTeacheView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
