/*
 * Supplies OrderDetailContract.View by asking OrderDetailModule for it on every get call, throwing
 * NullPointerException if the module returns null.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.OrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailModule_ProvideOrderDetailViewFactory implements Factory<OrderDetailContract.View> {
  private final OrderDetailModule module;

  public OrderDetailModule_ProvideOrderDetailViewFactory(OrderDetailModule module) {
    this.module = module;
  }

  @Override
  public OrderDetailContract.View get() {
    // The module is called each time, so whether the same view instance comes back depends on what
    // the module returns.
    return Preconditions.checkNotNull(module.provideOrderDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderDetailModule_ProvideOrderDetailViewFactory create(OrderDetailModule module) {
    return new OrderDetailModule_ProvideOrderDetailViewFactory(module);
  }

  /**
   * Static path for callers that hold a module instance directly, with the same null check.
   */
  public static OrderDetailContract.View proxyProvideOrderDetailView(OrderDetailModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
