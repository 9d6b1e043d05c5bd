/*
 * Dagger module for a fragment that returns the AskContract.View stored at construction and binds
 * AskContract.Model to AskModel, each once per FragmentScope component.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.student.mvp.contract.AskContract;
import com.eldatia.student.mvp.model.AskModel;

import dagger.Provides;

@dagger.Module
public class AskModule {
    private AskContract.View view;

    /**
     * 构建AskModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public AskModule(AskContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AskContract.View provideAskView() {
        return this.view;
    }

    /**
     * Only widens the injected AskModel to the contract type.
     */
    @FragmentScope
    @Provides
    AskContract.Model provideAskModel(AskModel model) {
        return model;
    }
}
