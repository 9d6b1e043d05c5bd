/*
 * Builds ShortVideoAdapter instances for the graph. get() obtains a List<Feeds> from listProvider
 * and passes it to SuggestedVideoModule.provideSuggestedVideoAdapter, which constructs the adapter
 * with the item_short_video layout. The result is null-checked before it is returned, and a null
 * would raise a NullPointerException.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.ShortVideoAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SuggestedVideoModule_ProvideSuggestedVideoAdapterFactory implements Factory<ShortVideoAdapter> {
    private final SuggestedVideoModule module;
    private final Provider<List<Feeds>> listProvider;

    public SuggestedVideoModule_ProvideSuggestedVideoAdapterFactory(SuggestedVideoModule module, Provider<List<Feeds>> listProvider) {

        this.module = module;
        this.listProvider = listProvider;
    }

    /**
     * A new adapter is constructed on every call, since neither this method nor the module method
     * keeps one. The list it receives is whatever listProvider returns at that moment.
     */
    @Override
    public ShortVideoAdapter get() {
        return Preconditions.checkNotNull(
                module.provideSuggestedVideoAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static SuggestedVideoModule_ProvideSuggestedVideoAdapterFactory create(
            SuggestedVideoModule module, Provider<List<Feeds>> listProvider) {
        return new SuggestedVideoModule_ProvideSuggestedVideoAdapterFactory(module, listProvider);
    }

    /**
     * Builds an adapter over a list the caller supplies instead of one from the provider.
     */
    public static ShortVideoAdapter proxyProvideSuggestedVideoAdapter(SuggestedVideoModule instance, List<Feeds> list) {
        return Preconditions.checkNotNull(instance.provideSuggestedVideoAdapter(list), "Cannot return null from a non-@Nullable @Provides method");

    }
}
