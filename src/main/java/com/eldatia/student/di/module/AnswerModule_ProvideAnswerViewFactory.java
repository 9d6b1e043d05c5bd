/*
 * Adapts AnswerModule.provideAnswerView to the Factory interface, handing out the View the module
 * was built with. get and the static proxy both throw a NullPointerException if that View is null;
 * create binds a new factory to one module instance.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.AnswerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerModule_ProvideAnswerViewFactory implements Factory<AnswerContract.View> {
    private final AnswerModule module;

    public AnswerModule_ProvideAnswerViewFactory(AnswerModule module) {
        this.module = module;
    }

    @Override
    public AnswerContract.View get() {
        // Returns the same stored View object on every call.
        return Preconditions.checkNotNull(module.provideAnswerView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AnswerModule_ProvideAnswerViewFactory create(AnswerModule module) {
        return new AnswerModule_ProvideAnswerViewFactory(module);
    }

    public static AnswerContract.View proxyProvideAnswerView(AnswerModule instance) {
        return Preconditions.checkNotNull(instance.provideAnswerView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
