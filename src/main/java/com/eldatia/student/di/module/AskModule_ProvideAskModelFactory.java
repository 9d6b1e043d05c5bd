/*
 * Adapts AskModule.provideAskModel to the Factory interface. get obtains an AskModel from
 * modelProvider, passes it through the module as AskContract.Model, and throws a
 * NullPointerException when the result is null; no instance is kept between calls. create ties a
 * factory to one module and provider, while the static proxy makes the same checked call with a
 * model already resolved.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.AskContract;
import com.eldatia.student.mvp.model.AskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AskModule_ProvideAskModelFactory implements Factory<AskContract.Model> {
    private final AskModule module;
    private final Provider<AskModel> modelProvider;

    public AskModule_ProvideAskModelFactory(AskModule module, Provider<AskModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AskContract.Model get() {
        return Preconditions.checkNotNull(module.provideAskModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AskModule_ProvideAskModelFactory create(AskModule module, Provider<AskModel> modelProvider) {
        return new AskModule_ProvideAskModelFactory(module, modelProvider);
    }

    public static AskContract.Model proxyProvideAskModel(AskModule instance, AskModel model) {
        return Preconditions.checkNotNull(instance.provideAskModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
