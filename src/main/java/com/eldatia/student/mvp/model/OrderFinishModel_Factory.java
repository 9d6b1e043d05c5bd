/*
 * Dagger factory for OrderFinishModel that stores an IRepositoryManager provider and builds a
 * model from it whenever get is called.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderFinishModel_Factory implements Factory<OrderFinishModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public OrderFinishModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public OrderFinishModel get() {
    // The provider is queried on each get, and the result is a fresh model every time.
    return new OrderFinishModel(repositoryManagerProvider.get());
  }

  public static OrderFinishModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new OrderFinishModel_Factory(repositoryManagerProvider);
  }
}
