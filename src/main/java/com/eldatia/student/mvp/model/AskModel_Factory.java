/*
 * Dagger Factory for AskModel: each get() takes a repository manager from the stored Provider and
 * returns a newly built model, with no caching here.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskModel_Factory implements Factory<AskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AskModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AskModel get() {
    return new AskModel(repositoryManagerProvider.get());
  }

  public static AskModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AskModel_Factory(repositoryManagerProvider);
  }
}
