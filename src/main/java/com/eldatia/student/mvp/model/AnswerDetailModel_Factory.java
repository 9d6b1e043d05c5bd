/*
 * Dagger Factory for AnswerDetailModel: it keeps a Provider of IRepositoryManager and, on every
 * get(), pulls a manager from it and constructs a new model, so the factory itself caches nothing.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerDetailModel_Factory implements Factory<AnswerDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AnswerDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AnswerDetailModel get() {
    return new AnswerDetailModel(repositoryManagerProvider.get());
  }

  /**
   * Static entry point that wraps the given Provider; it gives the same result as calling the
   * public constructor.
   */
  public static AnswerDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AnswerDetailModel_Factory(repositoryManagerProvider);
  }
}
