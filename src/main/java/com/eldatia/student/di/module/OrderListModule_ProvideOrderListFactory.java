/*
 * Supplies the List of OrderList entries from OrderListModule, whose provideOrderList returns a
 * new empty ArrayList on each call.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.OrderList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class OrderListModule_ProvideOrderListFactory implements Factory<List<OrderList>> {
  private final OrderListModule module;

  public OrderListModule_ProvideOrderListFactory(OrderListModule module) {
    this.module = module;
  }

  @Override
  public List<OrderList> get() {
    // This factory keeps nothing between calls, so two get calls yield two distinct lists.
    return Preconditions.checkNotNull(module.provideOrderList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderListModule_ProvideOrderListFactory create(OrderListModule module) {
    return new OrderListModule_ProvideOrderListFactory(module);
  }

  /**
   * Static path that needs only a module instance, with the same null check.
   */
  public static List<OrderList> proxyProvideOrderList(OrderListModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
