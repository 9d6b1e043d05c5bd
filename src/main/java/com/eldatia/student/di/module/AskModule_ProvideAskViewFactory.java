/*
 * Adapts AskModule.provideAskView to the Factory interface, returning the View held by the module.
 * get and the static proxy both throw a NullPointerException when that View is null, as when the
 * module was built with a null view; create binds a factory to one module.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.AskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AskModule_ProvideAskViewFactory implements Factory<AskContract.View> {
    private final AskModule module;

    public AskModule_ProvideAskViewFactory(AskModule module) {
        this.module = module;
    }

    @Override
    public AskContract.View get() {
        return Preconditions.checkNotNull(module.provideAskView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AskModule_ProvideAskViewFactory create(AskModule module) {
        return new AskModule_ProvideAskViewFactory(module);
    }

    public static AskContract.View proxyProvideAskView(AskModule instance) {
        return Preconditions.checkNotNull(instance.provideAskView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
