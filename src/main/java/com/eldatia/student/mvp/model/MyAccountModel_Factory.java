/*
 * Dagger factory for MyAccountModel: it stores a provider of IRepositoryManager and turns each get
 * call into a constructor call with the manager that provider yields.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountModel_Factory implements Factory<MyAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyAccountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyAccountModel get() {
    // The factory holds no cached model, so every get returns a new instance.
    return new MyAccountModel(repositoryManagerProvider.get());
  }

  public static MyAccountModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyAccountModel_Factory(repositoryManagerProvider);
  }
}
