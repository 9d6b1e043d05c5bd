/*
 * Dagger factory for MyInformationModel, keeping a provider of IRepositoryManager and calling the
 * injectable constructor with the provider's current value on each get.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInformationModel_Factory implements Factory<MyInformationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyInformationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyInformationModel get() {
    return new MyInformationModel(repositoryManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the given provider; no model is built until get is called.
   */
  public static MyInformationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyInformationModel_Factory(repositoryManagerProvider);
  }
}
