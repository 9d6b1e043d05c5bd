/*
 * Dagger Factory that creates SuggestedVideoModel on demand. It pulls a repository manager from
 * the stored provider each time get() runs and caches nothing, so no two calls share an instance.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestedVideoModel_Factory implements Factory<SuggestedVideoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SuggestedVideoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SuggestedVideoModel get() {
    return new SuggestedVideoModel(repositoryManagerProvider.get());
  }

  /**
   * Static creator that wraps the provider in a new factory.
   */
  public static SuggestedVideoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SuggestedVideoModel_Factory(repositoryManagerProvider);
  }
}
