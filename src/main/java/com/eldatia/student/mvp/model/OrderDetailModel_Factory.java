/*
 * Dagger factory for OrderDetailModel: it keeps an IRepositoryManager provider and, on every get,
 * asks that provider for a manager and passes it to the model constructor.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailModel_Factory implements Factory<OrderDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderDetailModel get() {
    // No instance is cached here, so two get calls yield two separate models.
    return new OrderDetailModel(repositoryManagerProvider.get());
  }

  public static OrderDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderDetailModel_Factory(repositoryManagerProvider);
  }
}
