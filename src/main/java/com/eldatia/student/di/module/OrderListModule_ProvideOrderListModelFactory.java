/*
 * Supplies OrderListContract.Model by pulling an OrderListModel from its provider and passing it
 * through OrderListModule.provideOrderListModel, which returns it unchanged as the contract type.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.OrderListContract;
import com.eldatia.student.mvp.model.OrderListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderListModule_ProvideOrderListModelFactory implements Factory<OrderListContract.Model> {
  private final OrderListModule module;

  /**
   * This provider is consulted on each get call; no model is cached in this factory.
   */
  private final Provider<OrderListModel> modelProvider;

  public OrderListModule_ProvideOrderListModelFactory(OrderListModule module,
      Provider<OrderListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderListContract.Model get() {
    // A null return from the module raises NullPointerException carrying the message.
    return Preconditions.checkNotNull(module.provideOrderListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderListModule_ProvideOrderListModelFactory create(OrderListModule module,
      Provider<OrderListModel> modelProvider) {
    return new OrderListModule_ProvideOrderListModelFactory(module, modelProvider);
  }

  /**
   * Takes an existing model instead of going through the provider, and keeps the null check.
   */
  public static OrderListContract.Model proxyProvideOrderListModel(OrderListModule instance,
      OrderListModel model) {
    return Preconditions.checkNotNull(instance.provideOrderListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
