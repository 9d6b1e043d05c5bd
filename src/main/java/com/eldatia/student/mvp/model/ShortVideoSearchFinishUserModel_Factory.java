/*
 * Dagger factory for ShortVideoSearchFinishUserModel: it keeps a provider of IRepositoryManager
 * and, on every get, asks it for a manager and builds a new model with it.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortVideoSearchFinishUserModel_Factory implements Factory<ShortVideoSearchFinishUserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ShortVideoSearchFinishUserModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ShortVideoSearchFinishUserModel get() {
    return new ShortVideoSearchFinishUserModel(repositoryManagerProvider.get());
  }

  /**
   * Only wraps the given provider in a factory; no model exists until get is called.
   */
  public static ShortVideoSearchFinishUserModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ShortVideoSearchFinishUserModel_Factory(repositoryManagerProvider);
  }
}
