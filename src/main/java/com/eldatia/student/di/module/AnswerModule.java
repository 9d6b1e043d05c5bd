/*
 * Dagger module for a fragment that exposes the View passed to its constructor and binds
 * AnswerContract.Model to AnswerModel, each once per FragmentScope component.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.student.mvp.contract.AnswerContract;
import com.eldatia.student.mvp.model.AnswerModel;

import dagger.Provides;

@dagger.Module
public class AnswerModule {
    private AnswerContract.View view;

    /**
     * 构建AnswerModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public AnswerModule(AnswerContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AnswerContract.View provideAnswerView() {
        return this.view;
    }

    /**
     * Only widens the injected AnswerModel to the contract type.
     */
    @FragmentScope
    @Provides
    AnswerContract.Model provideAnswerModel(AnswerModel model) {
        return model;
    }
}
