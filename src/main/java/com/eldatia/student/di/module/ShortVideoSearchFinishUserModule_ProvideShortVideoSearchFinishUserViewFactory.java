/*
 * Supplies the ShortVideoSearchFinishUserContract.View binding by returning whatever view the
 * module reports, after checking that it is not null. Unlike the model factory, it takes no
 * provider, because the module method has no arguments.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.ShortVideoSearchFinishUserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserViewFactory implements Factory<ShortVideoSearchFinishUserContract.View> {
    private final ShortVideoSearchFinishUserModule module;

    public ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserViewFactory(ShortVideoSearchFinishUserModule module) {
        this.module = module;
    }

    /**
     * If the module returns a null view, checkNotNull throws a NullPointerException carrying the
     * message below instead of returning null.
     */
    @Override
    public ShortVideoSearchFinishUserContract.View get() {
        return Preconditions.checkNotNull(
                module.provideShortVideoSearchFinishUserView(), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserViewFactory create(
            ShortVideoSearchFinishUserModule module) {
        return new ShortVideoSearchFinishUserModule_ProvideShortVideoSearchFinishUserViewFactory(module);
    }

    /**
     * Runs the same check as get(), against a module instance the caller passes in.
     */
    public static ShortVideoSearchFinishUserContract.View proxyProvideShortVideoSearchFinishUserView(ShortVideoSearchFinishUserModule instance) {
        return Preconditions.checkNotNull(
                instance.provideShortVideoSearchFinishUserView(), "Cannot return null from a non-@Nullable @Provides method");

    }
}
