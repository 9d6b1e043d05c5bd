/*
 * Builds SolvedModel instances for Dagger. It asks its provider for a repository manager at each
 * get() call, not at construction, so every call returns a new model.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SolvedModel_Factory implements Factory<SolvedModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SolvedModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SolvedModel get() {
    return new SolvedModel(repositoryManagerProvider.get());
  }

  /**
   * Static creator with the same effect as the public constructor.
   */
  public static SolvedModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SolvedModel_Factory(repositoryManagerProvider);
  }
}
