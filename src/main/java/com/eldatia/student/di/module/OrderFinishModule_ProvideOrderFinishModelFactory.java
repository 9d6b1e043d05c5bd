/*
 * Supplies OrderFinishContract.Model by taking an OrderFinishModel from its provider and running
 * it through OrderFinishModule.provideOrderFinishModel, which hands it back unchanged as the
 * contract type.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.OrderFinishContract;
import com.eldatia.student.mvp.model.OrderFinishModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderFinishModule_ProvideOrderFinishModelFactory implements Factory<OrderFinishContract.Model> {
  private final OrderFinishModule module;

  /**
   * This provider is queried on each get call, and the factory stores no model of its own.
   */
  private final Provider<OrderFinishModel> modelProvider;

  public OrderFinishModule_ProvideOrderFinishModelFactory(OrderFinishModule module,
      Provider<OrderFinishModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderFinishContract.Model get() {
    // The provider lookup happens first, then the module call; a null result raises
    // NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideOrderFinishModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderFinishModule_ProvideOrderFinishModelFactory create(OrderFinishModule module,
      Provider<OrderFinishModel> modelProvider) {
    return new OrderFinishModule_ProvideOrderFinishModelFactory(module, modelProvider);
  }

  /**
   * Used when a model is already at hand; it bypasses the provider but keeps the null check.
   */
  public static OrderFinishContract.Model proxyProvideOrderFinishModel(OrderFinishModule instance,
      OrderFinishModel model) {
    return Preconditions.checkNotNull(instance.provideOrderFinishModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
