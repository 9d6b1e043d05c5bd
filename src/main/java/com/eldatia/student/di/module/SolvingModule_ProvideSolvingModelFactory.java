/*
 * Yields SolvingContract.Model. get() takes a SolvingModel from modelProvider and passes it to
 * SolvingModule.provideSolvingModel, which hands it back unchanged. It returns the model once
 * checkNotNull confirms it is not null. create() only stores the module and provider, so nothing
 * is fetched until get() is called.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.SolvingContract;
import com.eldatia.student.mvp.model.SolvingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolvingModule_ProvideSolvingModelFactory implements Factory<SolvingContract.Model> {
    private final SolvingModule module;
    private final Provider<SolvingModel> modelProvider;

    public SolvingModule_ProvideSolvingModelFactory(SolvingModule module, Provider<SolvingModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Every call repeats the provider lookup and the module call. A null from the provider passes
     * through the module unchanged and ends in a NullPointerException here.
     */
    @Override
    public SolvingContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideSolvingModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static SolvingModule_ProvideSolvingModelFactory create(
            SolvingModule module, Provider<SolvingModel> modelProvider) {
        return new SolvingModule_ProvideSolvingModelFactory(module, modelProvider);
    }

    public static SolvingContract.Model proxyProvideSolvingModel(SolvingModule instance, SolvingModel model) {
        return Preconditions.checkNotNull(
                instance.provideSolvingModel(model), "Cannot return null from a non-@Nullable @Provides method");

    }
}
