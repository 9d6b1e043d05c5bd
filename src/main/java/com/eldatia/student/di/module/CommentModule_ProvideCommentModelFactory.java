/*
 * Adapts CommentModule.provideCommentModel to the Factory interface so a component can ask for
 * CommentContract.Model on demand. get obtains a CommentModel from modelProvider, hands it to the
 * module method, and throws a NullPointerException with the message shown if the method returns
 * null; nothing is cached here. create ties a factory to one module and provider, and the static
 * proxy makes the same checked call with a model in hand.
 */
package com.eldatia.student.di.module;

import com.eldatia.student.mvp.contract.CommentContract;
import com.eldatia.student.mvp.model.CommentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentModule_ProvideCommentModelFactory implements Factory<CommentContract.Model> {
    private final CommentModule module;
    private final Provider<CommentModel> modelProvider;

    public CommentModule_ProvideCommentModelFactory(CommentModule module, Provider<CommentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CommentContract.Model get() {
        return Preconditions.checkNotNull(module.provideCommentModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CommentModule_ProvideCommentModelFactory create(CommentModule module, Provider<CommentModel> modelProvider) {
        return new CommentModule_ProvideCommentModelFactory(module, modelProvider);
    }

    public static CommentContract.Model proxyProvideCommentModel(CommentModule instance, CommentModel model) {
        return Preconditions.checkNotNull(instance.provideCommentModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
