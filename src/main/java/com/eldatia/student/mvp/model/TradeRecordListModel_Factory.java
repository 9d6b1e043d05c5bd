/*
 * Dagger Factory for TradeRecordListModel. The provider is stored once and asked for a repository
 * manager on each get(), which then constructs a new model, so no instance is reused.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeRecordListModel_Factory implements Factory<TradeRecordListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TradeRecordListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TradeRecordListModel get() {
    return new TradeRecordListModel(repositoryManagerProvider.get());
  }

  /**
   * Static creator for the factory.
   */
  public static TradeRecordListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TradeRecordListModel_Factory(repositoryManagerProvider);
  }
}
