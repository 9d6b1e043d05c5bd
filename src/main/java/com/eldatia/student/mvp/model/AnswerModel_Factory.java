/*
 * Dagger Factory for AnswerModel: get() reads a repository manager from the stored Provider and
 * constructs a new model each time it is called, caching nothing itself.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerModel_Factory implements Factory<AnswerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AnswerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AnswerModel get() {
    return new AnswerModel(repositoryManagerProvider.get());
  }

  public static AnswerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AnswerModel_Factory(repositoryManagerProvider);
  }
}
