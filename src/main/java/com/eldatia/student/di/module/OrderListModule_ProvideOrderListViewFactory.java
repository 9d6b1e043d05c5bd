/*
 * Supplies OrderListContract.View by reading it from OrderListModule on every get call, throwing
 * NullPointerException rather than returning null.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.OrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderListModule_ProvideOrderListViewFactory implements Factory<OrderListContract.View> {
  private final OrderListModule module;

  public OrderListModule_ProvideOrderListViewFactory(OrderListModule module) {
    this.module = module;
  }

  @Override
  public OrderListContract.View get() {
    // The module returns the view stored by its constructor, so a null view passed there fails
    // here when it is injected.
    return Preconditions.checkNotNull(module.provideOrderListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderListModule_ProvideOrderListViewFactory create(OrderListModule module) {
    return new OrderListModule_ProvideOrderListViewFactory(module);
  }

  /**
   * Does the same lookup and check through a static call.
   */
  public static OrderListContract.View proxyProvideOrderListView(OrderListModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
