/*
 * Supplies TradeRecordListAdapter to the graph. A static proxy serves callers that already have
 * the module and the list. Both paths end in checkNotNull, which throws a NullPointerException
 * with the message shown if the module returns null. The module builds the adapter with new, so in
 * the shown code it is never null.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.TradeRecord;
import com.eldatia.student.mvp.ui.adapter.TradeRecordListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Builds the TradeRecordListAdapter by passing the List<TradeRecord> from listProvider to
 * provideTradeRecordListAdapter.
 */
public final class TradeRecordListModule_ProvideTradeRecordListAdapterFactory implements Factory<TradeRecordListAdapter> {
    private final TradeRecordListModule module;
    private final Provider<List<TradeRecord>> listProvider;

    public TradeRecordListModule_ProvideTradeRecordListAdapterFactory(TradeRecordListModule module, Provider<List<TradeRecord>> listProvider) {

        this.module = module;
        this.listProvider = listProvider;
    }

    /**
     * Each call produces a new adapter, because neither this method nor the module method keeps
     * one. The list it wraps is whatever listProvider returns at that moment.
     */
    @Override
    public TradeRecordListAdapter get() {
        return Preconditions.checkNotNull(
                module.provideTradeRecordListAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

    }

    /**
     * Only stores its arguments, so the list is not requested until get() runs.
     */
    public static TradeRecordListModule_ProvideTradeRecordListAdapterFactory create(
            TradeRecordListModule module, Provider<List<TradeRecord>> listProvider) {
        return new TradeRecordListModule_ProvideTradeRecordListAdapterFactory(module, listProvider);
    }

    public static TradeRecordListAdapter proxyProvideTradeRecordListAdapter(TradeRecordListModule instance, List<TradeRecord> list) {
        return Preconditions.checkNotNull(instance.provideTradeRecordListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");

    }
}
