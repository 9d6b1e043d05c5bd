/*
 * Dagger Factory for SolvingModel. It holds only the repository-manager provider and calls it on
 * every get(), so each call constructs a separate SolvingModel.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SolvingModel_Factory implements Factory<SolvingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SolvingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SolvingModel get() {
    return new SolvingModel(repositoryManagerProvider.get());
  }

  /**
   * Static creator, same effect as calling the public constructor.
   */
  public static SolvingModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SolvingModel_Factory(repositoryManagerProvider);
  }
}
