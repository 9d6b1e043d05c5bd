/*
 * Supplies TradeRecordListContract.View by returning the view stored in TradeRecordListModule. A
 * null check throws a NullPointerException using the message shown if the view is null.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.TradeRecordListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradeRecordListModule_ProvideTradeRecordListViewFactory implements Factory<TradeRecordListContract.View> {
    private final TradeRecordListModule module;

    public TradeRecordListModule_ProvideTradeRecordListViewFactory(TradeRecordListModule module) {
        this.module = module;
    }

    /**
     * The module returns a field set once in its constructor, so every call yields that same view
     * object.
     */
    @Override
    public TradeRecordListContract.View get() {
        return Preconditions.checkNotNull(
                module.provideTradeRecordListView(), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static TradeRecordListModule_ProvideTradeRecordListViewFactory create(
            TradeRecordListModule module) {
        return new TradeRecordListModule_ProvideTradeRecordListViewFactory(module);
    }

    /**
     * Performs the same read and null check on a module handed in by the caller.
     */
    public static TradeRecordListContract.View proxyProvideTradeRecordListView(TradeRecordListModule instance) {
        return Preconditions.checkNotNull(
                instance.provideTradeRecordListView(), "Cannot return null from a non-@Nullable @Provides method");

    }
}
