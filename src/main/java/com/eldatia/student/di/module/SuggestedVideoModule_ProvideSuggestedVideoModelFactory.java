/*
 * Supplies SuggestedVideoContract.Model. get() fetches a SuggestedVideoModel from modelProvider
 * and passes it through SuggestedVideoModule.provideSuggestedVideoModel, which returns it
 * unchanged. It then null-checks the outcome. The model is therefore exposed only under the
 * contract interface.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.SuggestedVideoContract;
import com.eldatia.student.mvp.model.SuggestedVideoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuggestedVideoModule_ProvideSuggestedVideoModelFactory implements Factory<SuggestedVideoContract.Model> {
    private final SuggestedVideoModule module;
    private final Provider<SuggestedVideoModel> modelProvider;

    public SuggestedVideoModule_ProvideSuggestedVideoModelFactory(SuggestedVideoModule module, Provider<SuggestedVideoModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Nothing is cached: the provider is queried on each call, so whether callers share one model
     * depends on modelProvider.
     */
    @Override
    public SuggestedVideoContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideSuggestedVideoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static SuggestedVideoModule_ProvideSuggestedVideoModelFactory create(
            SuggestedVideoModule module, Provider<SuggestedVideoModel> modelProvider) {
        return new SuggestedVideoModule_ProvideSuggestedVideoModelFactory(module, modelProvider);
    }

    /**
     * Uses a model and module the caller already holds, leaving modelProvider out entirely.
     */
    public static SuggestedVideoContract.Model proxyProvideSuggestedVideoModel(SuggestedVideoModule instance, SuggestedVideoModel model) {
        return Preconditions.checkNotNull(
                instance.provideSuggestedVideoModel(model), "Cannot return null from a non-@Nullable @Provides method");

    }
}
