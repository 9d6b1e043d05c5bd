/*
 * Adapts AnswerModule.provideAnswerModel to the Factory interface. get pulls an AnswerModel from
 * modelProvider, returns it through the module as AnswerContract.Model, and throws a
 * NullPointerException with the message shown when the result is null; nothing is cached between
 * calls. create ties a factory to one module and provider, and the static proxy performs the same
 * checked call with a model already resolved.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.AnswerContract;
import com.eldatia.student.mvp.model.AnswerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnswerModule_ProvideAnswerModelFactory implements Factory<AnswerContract.Model> {
    private final AnswerModule module;
    private final Provider<AnswerModel> modelProvider;

    public AnswerModule_ProvideAnswerModelFactory(AnswerModule module, Provider<AnswerModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AnswerContract.Model get() {
        return Preconditions.checkNotNull(module.provideAnswerModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AnswerModule_ProvideAnswerModelFactory create(AnswerModule module, Provider<AnswerModel> modelProvider) {
        return new AnswerModule_ProvideAnswerModelFactory(module, modelProvider);
    }

    public static AnswerContract.Model proxyProvideAnswerModel(AnswerModule instance, AnswerModel model) {
        return Preconditions.checkNotNull(instance.provideAnswerModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
