/*
 * Dagger factory for ShortVideoModel, holding an IRepositoryManager provider and constructing a
 * new model with that provider's manager on each get.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortVideoModel_Factory implements Factory<ShortVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ShortVideoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ShortVideoModel get() {
    // No instance is stored, so each get yields a distinct ShortVideoModel.
    return new ShortVideoModel(repositoryManagerProvider.get());
  }

  public static ShortVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ShortVideoModel_Factory(repositoryManagerProvider);
  }
}
