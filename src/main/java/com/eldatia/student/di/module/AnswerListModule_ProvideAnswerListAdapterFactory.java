/*
 * Adapts AnswerListModule.provideAnswerListAdapter to the Factory interface: get fetches a List of
 * Answer from listProvider, lets the module build the adapter on it, and throws a
 * NullPointerException on a null result. create builds a factory for one module and provider, and
 * the static proxy makes the same checked call with a list already in hand.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.ui.adapter.AnswerListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AnswerListModule_ProvideAnswerListAdapterFactory implements Factory<AnswerListAdapter> {
    private final AnswerListModule module;
    private final Provider<List<Answer>> listProvider;

    public AnswerListModule_ProvideAnswerListAdapterFactory(AnswerListModule module, Provider<List<Answer>> listProvider) {
        this.module = module;
        this.listProvider = listProvider;
    }

    @Override
    public AnswerListAdapter get() {
        // Every get call builds a new adapter; which list it wraps is whatever listProvider
        // returns at that moment.
        return Preconditions.checkNotNull(module.provideAnswerListAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AnswerListModule_ProvideAnswerListAdapterFactory create(AnswerListModule module, Provider<List<Answer>> listProvider) {
        return new AnswerListModule_ProvideAnswerListAdapterFactory(module, listProvider);
    }

    public static AnswerListAdapter proxyProvideAnswerListAdapter(AnswerListModule instance, List<Answer> list) {
        return Preconditions.checkNotNull(instance.provideAnswerListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
    }
}
