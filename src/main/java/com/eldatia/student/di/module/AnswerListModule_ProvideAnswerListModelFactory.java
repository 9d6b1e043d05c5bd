/*
 * Adapts AnswerListModule.provideAnswerListModel to the Factory interface so the contract Model
 * can be requested on demand. get takes an AnswerListModel from modelProvider and returns it
 * through the module as AnswerListContract.Model, throwing a NullPointerException with the message
 * shown if the result is null. create ties a factory to one module and provider; the static proxy
 * does the checked call with a model already resolved.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.AnswerListContract;
import com.eldatia.student.mvp.model.AnswerListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnswerListModule_ProvideAnswerListModelFactory implements Factory<AnswerListContract.Model> {
    private final AnswerListModule module;
    private final Provider<AnswerListModel> modelProvider;

    public AnswerListModule_ProvideAnswerListModelFactory(AnswerListModule module, Provider<AnswerListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AnswerListContract.Model get() {
        return Preconditions.checkNotNull(module.provideAnswerListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AnswerListModule_ProvideAnswerListModelFactory create(AnswerListModule module, Provider<AnswerListModel> modelProvider) {
        return new AnswerListModule_ProvideAnswerListModelFactory(module, modelProvider);
    }

    public static AnswerListContract.Model proxyProvideAnswerListModel(AnswerListModule instance, AnswerListModel model) {
        return Preconditions.checkNotNull(instance.provideAnswerListModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
