/*
 * Dagger Factory that returns the MyInformationContract.View held by a MyInformationModule. It
 * checks the result for null on each request.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.MyInformationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyInformationModule_ProvideMyInformationViewFactory implements Factory<MyInformationContract.View> {
  /**
   * The module queried on every get(). Its stored View is what each call returns.
   */
  private final MyInformationModule module;

  public MyInformationModule_ProvideMyInformationViewFactory(MyInformationModule module) {
    this.module = module;
  }

  @Override
  public MyInformationContract.View get() {
    // Calls provideMyInformationView() each time without caching. If the module was built with
    // null, every call throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideMyInformationView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyInformationModule_ProvideMyInformationViewFactory create(MyInformationModule module) {
    return new MyInformationModule_ProvideMyInformationViewFactory(module);
  }

  /**
   * Same lookup and null check as get(), but on a module passed in rather than one held by a
   * factory.
   */
  public static MyInformationContract.View proxyProvideMyInformationView(MyInformationModule instance) {
    return Preconditions.checkNotNull(instance.provideMyInformationView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
