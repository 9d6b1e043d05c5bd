/*
 * Dagger factory for PersonalHomeLikeModel, storing an IRepositoryManager provider and turning
 * every get into a constructor call with the provider's current manager.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalHomeLikeModel_Factory implements Factory<PersonalHomeLikeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PersonalHomeLikeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PersonalHomeLikeModel get() {
    // Nothing is cached in this class, so repeated get calls produce separate model instances.
    return new PersonalHomeLikeModel(repositoryManagerProvider.get());
  }

  public static PersonalHomeLikeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PersonalHomeLikeModel_Factory(repositoryManagerProvider);
  }
}
