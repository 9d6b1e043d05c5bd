/*
 * Supplies OrderFinishContract.View by returning the view stored in OrderFinishModule, throwing
 * NullPointerException instead of handing out null.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.OrderFinishContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderFinishModule_ProvideOrderFinishViewFactory implements Factory<OrderFinishContract.View> {
  private final OrderFinishModule module;

  public OrderFinishModule_ProvideOrderFinishViewFactory(OrderFinishModule module) {
    this.module = module;
  }

  @Override
  public OrderFinishContract.View get() {
    // provideOrderFinishView returns the field set in the module's constructor, so a module built
    // with a null view fails here at injection time.
    return Preconditions.checkNotNull(module.provideOrderFinishView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderFinishModule_ProvideOrderFinishViewFactory create(OrderFinishModule module) {
    return new OrderFinishModule_ProvideOrderFinishViewFactory(module);
  }

  /**
   * Does the same lookup and check without a factory instance.
   */
  public static OrderFinishContract.View proxyProvideOrderFinishView(OrderFinishModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderFinishView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
