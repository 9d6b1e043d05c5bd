/*
 * Supplies the ShortVideoSearchFinishUserContract.Model binding. get() takes a
 * ShortVideoSearchFinishUserModel from modelProvider, hands it to the module's provide method and
 * returns the result. If the module returns null, checkNotNull throws a NullPointerException with
 * the message shown. The static proxy method makes the same module call with a model the caller
 * already holds, so it skips the provider.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.ShortVideoSearchFinishUserContract;
import com.eldatia.student.mvp.model.ShortVideoSearchFinishUserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserModelFactory implements Factory<ShortVideoSearchFinishUserContract.Model> {
    private final ShortVideoSearchFinishUserModule module;
    private final Provider<ShortVideoSearchFinishUserModel> modelProvider;

    public ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserModelFactory(ShortVideoSearchFinishUserModule module, Provider<ShortVideoSearchFinishUserModel> modelProvider) {

        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Each call asks modelProvider again and calls the module again; nothing is cached here, so
     * whether callers share one model depends on what modelProvider returns.
     */
    @Override
    public ShortVideoSearchFinishUserContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideShortVideoSearchFinishUserModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

    }

    /**
     * Only wraps the two arguments; nothing is resolved until get() runs.
     */
    public static ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserModelFactory create(
            ShortVideoSearchFinishUserModule module, Provider<ShortVideoSearchFinishUserModel> modelProvider) {
        return new ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserModelFactory(module, modelProvider);
    }

    public static ShortVideoSearchFinishUserContract.Model proxyProvideShortVideoSearchFinishUserModel(ShortVideoSearchFinishUserModule instance, ShortVideoSearchFinishUserModel model) {
        return Preconditions.checkNotNull(
                instance.provideShortVideoSearchFinishUserModel(model), "Cannot return null from a non-@Nullable @Provides method");

    }
}
