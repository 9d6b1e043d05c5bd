/*
 * Dagger factory for OrderListModel: it wraps a provider of IRepositoryManager and, per get call,
 * constructs a model with the manager the provider returns.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListModel_Factory implements Factory<OrderListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderListModel get() {
    return new OrderListModel(repositoryManagerProvider.get());
  }

  /**
   * Builds only the factory; construction of the model waits until get is called.
   */
  public static OrderListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderListModel_Factory(repositoryManagerProvider);
  }
}
