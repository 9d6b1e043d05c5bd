/*
 * Dagger Factory for CompleteInfoModel: each get() reads a repository manager from the stored
 * Provider and builds a fresh model, so this class holds no instance between calls.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteInfoModel_Factory implements Factory<CompleteInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CompleteInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CompleteInfoModel get() {
    return new CompleteInfoModel(repositoryManagerProvider.get());
  }

  public static CompleteInfoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CompleteInfoModel_Factory(repositoryManagerProvider);
  }
}
