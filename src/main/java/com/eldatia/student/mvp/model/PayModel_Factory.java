/*
 * Dagger factory for PayModel, holding an IRepositoryManager provider and creating a new model
 * from it on each get.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayModel_Factory implements Factory<PayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PayModel get() {
    // The provider is consulted on every get, so each model gets whatever manager it currently
    // returns.
    return new PayModel(repositoryManagerProvider.get());
  }

  public static PayModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PayModel_Factory(repositoryManagerProvider);
  }
}
