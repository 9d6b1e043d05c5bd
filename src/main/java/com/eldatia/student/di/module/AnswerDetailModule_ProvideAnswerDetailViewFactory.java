/*
 * Adapts AnswerDetailModule.provideAnswerDetailView to the Factory interface, returning the View
 * the module was built with. get and the static proxy both call the module method and throw a
 * NullPointerException if it yields null, which happens when the module was constructed with a
 * null view; create builds a factory bound to one module instance.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.AnswerDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerDetailModule_ProvideAnswerDetailViewFactory implements Factory<AnswerDetailContract.View> {
    private final AnswerDetailModule module;

    public AnswerDetailModule_ProvideAnswerDetailViewFactory(AnswerDetailModule module) {
        this.module = module;
    }

    @Override
    public AnswerDetailContract.View get() {
        return Preconditions.checkNotNull(module.provideAnswerDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AnswerDetailModule_ProvideAnswerDetailViewFactory create(AnswerDetailModule module) {
        return new AnswerDetailModule_ProvideAnswerDetailViewFactory(module);
    }

    public static AnswerDetailContract.View proxyProvideAnswerDetailView(AnswerDetailModule instance) {
        return Preconditions.checkNotNull(instance.provideAnswerDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
