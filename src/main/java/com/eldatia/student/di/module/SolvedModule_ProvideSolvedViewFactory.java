/*
 * Produces SolvedContract.View by returning the view stored in the given SolvedModule. If that
 * view is null, for example because the module was built with null, it fails with a
 * NullPointerException and the message shown.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.SolvedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SolvedModule_ProvideSolvedViewFactory implements Factory<SolvedContract.View> {
    private final SolvedModule module;

    public SolvedModule_ProvideSolvedViewFactory(SolvedModule module) {
        this.module = module;
    }

    @Override
    public SolvedContract.View get() {
        return Preconditions.checkNotNull(
                module.provideSolvedView(), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static SolvedModule_ProvideSolvedViewFactory create(
            SolvedModule module) {
        return new SolvedModule_ProvideSolvedViewFactory(module);
    }

    /**
     * Runs the same null check against a module the caller passes, without creating a factory.
     */
    public static SolvedContract.View proxyProvideSolvedView(SolvedModule instance) {
        return Preconditions.checkNotNull(
                instance.provideSolvedView(), "Cannot return null from a non-@Nullable @Provides method");

    }
}
