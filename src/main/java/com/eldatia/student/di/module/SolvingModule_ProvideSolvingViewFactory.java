/*
 * Yields SolvingContract.View by reading the view held by the given SolvingModule. A null view is
 * rejected with a NullPointerException that carries the message shown.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.SolvingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SolvingModule_ProvideSolvingViewFactory implements Factory<SolvingContract.View> {
    private final SolvingModule module;

    public SolvingModule_ProvideSolvingViewFactory(SolvingModule module) {
        this.module = module;
    }

    /**
     * The module returns the same stored view on each call, so repeated get() calls yield one
     * object.
     */
    @Override
    public SolvingContract.View get() {
        return Preconditions.checkNotNull(
                module.provideSolvingView(), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static SolvingModule_ProvideSolvingViewFactory create(
            SolvingModule module) {
        return new SolvingModule_ProvideSolvingViewFactory(module);
    }

    /**
     * Static variant for callers that hold a module but no factory.
     */
    public static SolvingContract.View proxyProvideSolvingView(SolvingModule instance) {
        return Preconditions.checkNotNull(
                instance.provideSolvingView(), "Cannot return null from a non-@Nullable @Provides method");

    }
}
