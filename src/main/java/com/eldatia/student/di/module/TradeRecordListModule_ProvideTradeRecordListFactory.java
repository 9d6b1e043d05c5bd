/*
 * Supplies the List<TradeRecord> binding from TradeRecordListModule.provideTradeRecordList, which
 * creates a new empty ArrayList. A null check throws a NullPointerException with the message shown
 * if the result is null.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.TradeRecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class TradeRecordListModule_ProvideTradeRecordListFactory implements Factory<List<TradeRecord>> {
    private final TradeRecordListModule module;

    public TradeRecordListModule_ProvideTradeRecordListFactory(TradeRecordListModule module) {
        this.module = module;
    }

    /**
     * No caching: each call yields a separate empty list.
     */
    @Override
    public List<TradeRecord> get() {
        return Preconditions.checkNotNull(
                module.provideTradeRecordList(), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static TradeRecordListModule_ProvideTradeRecordListFactory create(
            TradeRecordListModule module) {
        return new TradeRecordListModule_ProvideTradeRecordListFactory(module);
    }

    /**
     * Same module call, for a caller that holds the module itself.
     */
    public static List<TradeRecord> proxyProvideTradeRecordList(TradeRecordListModule instance) {
        return Preconditions.checkNotNull(
                instance.provideTradeRecordList(), "Cannot return null from a non-@Nullable @Provides method");

    }
}
