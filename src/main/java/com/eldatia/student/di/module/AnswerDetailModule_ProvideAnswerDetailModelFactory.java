/*
 * Adapts AnswerDetailModule.provideAnswerDetailModel to the Factory interface so a component can
 * ask for the contract Model on demand. get pulls an AnswerDetailModel from modelProvider, runs it
 * through the module method, and turns a null result into a NullPointerException with the message
 * shown; no instance is kept between calls. create is the wiring entry point, while the static
 * proxy makes the same checked call with an already resolved model.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.AnswerDetailContract;
import com.eldatia.student.mvp.model.AnswerDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnswerDetailModule_ProvideAnswerDetailModelFactory implements Factory<AnswerDetailContract.Model> {
    private final AnswerDetailModule module;
    private final Provider<AnswerDetailModel> modelProvider;

    public AnswerDetailModule_ProvideAnswerDetailModelFactory(AnswerDetailModule module, Provider<AnswerDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AnswerDetailContract.Model get() {
        return Preconditions.checkNotNull(module.provideAnswerDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AnswerDetailModule_ProvideAnswerDetailModelFactory create(AnswerDetailModule module, Provider<AnswerDetailModel> modelProvider) {
        return new AnswerDetailModule_ProvideAnswerDetailModelFactory(module, modelProvider);
    }

    public static AnswerDetailContract.Model proxyProvideAnswerDetailModel(AnswerDetailModule instance, AnswerDetailModel model) {
        return Preconditions.checkNotNull(instance.provideAnswerDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
