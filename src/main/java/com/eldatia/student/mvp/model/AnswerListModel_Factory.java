/*
 * Dagger Factory for AnswerListModel: each get() asks the stored Provider for a repository manager
 * and builds a fresh model from it, holding no instance between calls.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerListModel_Factory implements Factory<AnswerListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AnswerListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AnswerListModel get() {
    return new AnswerListModel(repositoryManagerProvider.get());
  }

  /**
   * Static helper that wraps the Provider, equivalent to the public constructor.
   */
  public static AnswerListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AnswerListModel_Factory(repositoryManagerProvider);
  }
}
