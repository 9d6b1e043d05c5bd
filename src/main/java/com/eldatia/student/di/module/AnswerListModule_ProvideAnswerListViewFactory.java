/*
 * Adapts AnswerListModule.provideAnswerListView to the Factory interface, so the View stored in
 * the module can be pulled on demand. get and the static proxy both return that View and throw a
 * NullPointerException when it is null, as when the module got a null view; create binds a factory
 * to one module.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.AnswerListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerListModule_ProvideAnswerListViewFactory implements Factory<AnswerListContract.View> {
    private final AnswerListModule module;

    public AnswerListModule_ProvideAnswerListViewFactory(AnswerListModule module) {
        this.module = module;
    }

    @Override
    public AnswerListContract.View get() {
        return Preconditions.checkNotNull(module.provideAnswerListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AnswerListModule_ProvideAnswerListViewFactory create(AnswerListModule module) {
        return new AnswerListModule_ProvideAnswerListViewFactory(module);
    }

    public static AnswerListContract.View proxyProvideAnswerListView(AnswerListModule instance) {
        return Preconditions.checkNotNull(instance.provideAnswerListView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
