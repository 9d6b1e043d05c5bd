/*
 * Supplies an OrderListAdapter by fetching a List of OrderList from its provider and passing it to
 * OrderListModule.provideOrderListAdapter, refusing a null result.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.OrderList;
import com.eldatia.student.mvp.ui.adapter.OrderListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class OrderListModule_ProvideOrderListAdapterFactory implements Factory<OrderListAdapter> {
  private final OrderListModule module;

  /**
   * This provider is read on every get call, so the adapter receives whatever list it yields at
   * that moment.
   */
  private final Provider<List<OrderList>> listProvider;

  public OrderListModule_ProvideOrderListAdapterFactory(OrderListModule module,
      Provider<List<OrderList>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public OrderListAdapter get() {
    // The list lookup comes before the module call; a null adapter triggers NullPointerException
    // with the message.
    return Preconditions.checkNotNull(module.provideOrderListAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderListModule_ProvideOrderListAdapterFactory create(OrderListModule module,
      Provider<List<OrderList>> listProvider) {
    return new OrderListModule_ProvideOrderListAdapterFactory(module, listProvider);
  }

  /**
   * Lets a caller supply the list directly instead of going through the provider.
   */
  public static OrderListAdapter proxyProvideOrderListAdapter(OrderListModule instance,
      List<OrderList> list) {
    return Preconditions.checkNotNull(instance.provideOrderListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
