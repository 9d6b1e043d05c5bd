/*
 * Dagger factory for PersonalHomePageModel that keeps a provider of IRepositoryManager and builds
 * a model from it on each get.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalHomePageModel_Factory implements Factory<PersonalHomePageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PersonalHomePageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PersonalHomePageModel get() {
    // The provider is read anew on every get, and a fresh model is returned each time.
    return new PersonalHomePageModel(repositoryManagerProvider.get());
  }

  public static PersonalHomePageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PersonalHomePageModel_Factory(repositoryManagerProvider);
  }
}
