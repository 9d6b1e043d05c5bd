/*
 * Supplies the List<Feeds> binding by calling SuggestedVideoModule.provideSuggestedVideoList,
 * which returns a new empty ArrayList, and null-checking the result.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.Feeds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SuggestedVideoModule_ProvideSuggestedVideoListFactory implements Factory<List<Feeds>> {
    private final SuggestedVideoModule module;

    public SuggestedVideoModule_ProvideSuggestedVideoListFactory(SuggestedVideoModule module) {
        this.module = module;
    }

    /**
     * Each call returns a different empty list, so two get() calls on this factory never hand back
     * the same list object.
     */
    @Override
    public List<Feeds> get() {
        return Preconditions.checkNotNull(
                module.provideSuggestedVideoList(), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static SuggestedVideoModule_ProvideSuggestedVideoListFactory create(
            SuggestedVideoModule module) {
        return new SuggestedVideoModule_ProvideSuggestedVideoListFactory(module);
    }

    /**
     * Static form of the same call that takes the module directly.
     */
    public static List<Feeds> proxyProvideSuggestedVideoList(SuggestedVideoModule instance) {
        return Preconditions.checkNotNull(
                instance.provideSuggestedVideoList(), "Cannot return null from a non-@Nullable @Provides method");

    }
}
