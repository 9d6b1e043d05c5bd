/*
 * Produces SolvedContract.Model by fetching a SolvedModel from modelProvider and passing it
 * through SolvedModule.provideSolvedModel, which returns its argument unchanged. A null result
 * makes checkNotNull throw a NullPointerException with the message shown instead of returning
 * null.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.SolvedContract;
import com.eldatia.student.mvp.model.SolvedModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolvedModule_ProvideSolvedModelFactory implements Factory<SolvedContract.Model> {
    private final SolvedModule module;
    private final Provider<SolvedModel> modelProvider;

    public SolvedModule_ProvideSolvedModelFactory(SolvedModule module, Provider<SolvedModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * No caching happens here: each call fetches from modelProvider and calls the module again.
     */
    @Override
    public SolvedContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideSolvedModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static SolvedModule_ProvideSolvedModelFactory create(
            SolvedModule module, Provider<SolvedModel> modelProvider) {
        return new SolvedModule_ProvideSolvedModelFactory(module, modelProvider);
    }

    /**
     * Skips the provider and uses the model the caller passes in.
     */
    public static SolvedContract.Model proxyProvideSolvedModel(SolvedModule instance, SolvedModel model) {
        return Preconditions.checkNotNull(
                instance.provideSolvedModel(model), "Cannot return null from a non-@Nullable @Provides method");

    }
}
