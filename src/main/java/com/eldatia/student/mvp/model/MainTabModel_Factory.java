/*
 * Dagger Factory for MainTabModel: get() reads a repository manager from the stored Provider and
 * constructs a new model on every call, keeping nothing between calls.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainTabModel_Factory implements Factory<MainTabModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MainTabModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainTabModel get() {
    return new MainTabModel(repositoryManagerProvider.get());
  }

  public static MainTabModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MainTabModel_Factory(repositoryManagerProvider);
  }
}
