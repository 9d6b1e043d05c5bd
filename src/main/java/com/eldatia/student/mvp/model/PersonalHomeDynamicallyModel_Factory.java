/*
 * Dagger factory for PersonalHomeDynamicallyModel: it keeps a provider of IRepositoryManager and,
 * on each get, constructs a new model around the manager that provider returns.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalHomeDynamicallyModel_Factory implements Factory<PersonalHomeDynamicallyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PersonalHomeDynamicallyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PersonalHomeDynamicallyModel get() {
    return new PersonalHomeDynamicallyModel(repositoryManagerProvider.get());
  }

  /**
   * Static creator that only wraps the provider, leaving model construction to get.
   */
  public static PersonalHomeDynamicallyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PersonalHomeDynamicallyModel_Factory(repositoryManagerProvider);
  }
}
