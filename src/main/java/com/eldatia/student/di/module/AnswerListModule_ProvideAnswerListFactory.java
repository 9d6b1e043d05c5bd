/*
 * Adapts AnswerListModule.provideAnswerList to the Factory interface; create binds a factory to
 * one module, and get and the static proxy call the module and throw a NullPointerException on a
 * null result.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.Answer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class AnswerListModule_ProvideAnswerListFactory implements Factory<List<Answer>> {
    private final AnswerListModule module;

    public AnswerListModule_ProvideAnswerListFactory(AnswerListModule module) {
        this.module = module;
    }

    @Override
    public List<Answer> get() {
        // Each call runs provideAnswerList again, so it yields a new empty ArrayList; nothing is
        // kept here between calls.
        return Preconditions.checkNotNull(module.provideAnswerList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AnswerListModule_ProvideAnswerListFactory create(AnswerListModule module) {
        return new AnswerListModule_ProvideAnswerListFactory(module);
    }

    public static List<Answer> proxyProvideAnswerList(AnswerListModule instance) {
        return Preconditions.checkNotNull(instance.provideAnswerList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
