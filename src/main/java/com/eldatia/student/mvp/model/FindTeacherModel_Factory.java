/*
 * Dagger Factory for FindTeacherModel: each get() pulls a repository manager from the stored
 * Provider and returns a newly built model, with no caching in this class.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindTeacherModel_Factory implements Factory<FindTeacherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FindTeacherModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FindTeacherModel get() {
    return new FindTeacherModel(repositoryManagerProvider.get());
  }

  public static FindTeacherModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FindTeacherModel_Factory(repositoryManagerProvider);
  }
}
