/*
 * Supplies SuggestedVideoContract.View by returning the view stored in SuggestedVideoModule. A
 * null view is rejected with a NullPointerException carrying the message shown.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.SuggestedVideoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuggestedVideoModule_ProvideSuggestedVideoViewFactory implements Factory<SuggestedVideoContract.View> {
    private final SuggestedVideoModule module;

    public SuggestedVideoModule_ProvideSuggestedVideoViewFactory(SuggestedVideoModule module) {
        this.module = module;
    }

    /**
     * The module returns its stored field, so every call yields the object passed to the module's
     * constructor.
     */
    @Override
    public SuggestedVideoContract.View get() {
        return Preconditions.checkNotNull(
                module.provideSuggestedVideoView(), "Cannot return null from a non-@Nullable @Provides method");

    }

    /**
     * Only records the module; the view is not read until get() runs.
     */
    public static SuggestedVideoModule_ProvideSuggestedVideoViewFactory create(
            SuggestedVideoModule module) {
        return new SuggestedVideoModule_ProvideSuggestedVideoViewFactory(module);
    }

    public static SuggestedVideoContract.View proxyProvideSuggestedVideoView(SuggestedVideoModule instance) {
        return Preconditions.checkNotNull(
                instance.provideSuggestedVideoView(), "Cannot return null from a non-@Nullable @Provides method");

    }
}
