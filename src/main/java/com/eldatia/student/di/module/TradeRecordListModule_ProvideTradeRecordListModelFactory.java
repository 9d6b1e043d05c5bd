/*
 * Supplies TradeRecordListContract.Model. get() takes a TradeRecordListModel from modelProvider,
 * TradeRecordListModule.provideTradeRecordListModel returns it unchanged, and checkNotNull rejects
 * a null result with a NullPointerException. create() wraps the module and provider without
 * touching either. The static proxy makes the module call on a model the caller passes in.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.TradeRecordListContract;
import com.eldatia.student.mvp.model.TradeRecordListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TradeRecordListModule_ProvideTradeRecordListModelFactory implements Factory<TradeRecordListContract.Model> {
    private final TradeRecordListModule module;
    private final Provider<TradeRecordListModel> modelProvider;

    public TradeRecordListModule_ProvideTradeRecordListModelFactory(TradeRecordListModule module, Provider<TradeRecordListModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * The provider is consulted on each call, so this factory keeps no instance between calls.
     */
    @Override
    public TradeRecordListContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideTradeRecordListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static TradeRecordListModule_ProvideTradeRecordListModelFactory create(
            TradeRecordListModule module, Provider<TradeRecordListModel> modelProvider) {
        return new TradeRecordListModule_ProvideTradeRecordListModelFactory(module, modelProvider);
    }

    public static TradeRecordListContract.Model proxyProvideTradeRecordListModel(TradeRecordListModule instance, TradeRecordListModel model) {
        return Preconditions.checkNotNull(
                instance.provideTradeRecordListModel(model), "Cannot return null from a non-@Nullable @Provides method");

    }
}
