/*
 * Dagger Factory for ConnectingModel: get() asks the stored Provider for a repository manager and
 * constructs a new model each time, caching nothing.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectingModel_Factory implements Factory<ConnectingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ConnectingModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ConnectingModel get() {
    return new ConnectingModel(repositoryManagerProvider.get());
  }

  public static ConnectingModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ConnectingModel_Factory(repositoryManagerProvider);
  }
}
