/*
 * Dagger module for the answer detail screen that exposes the View stored at construction and
 * binds AnswerDetailContract.Model to AnswerDetailModel, both cached once per ActivityScope
 * component.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.mvp.contract.AnswerDetailContract;
import com.eldatia.student.mvp.model.AnswerDetailModel;

import dagger.Provides;

@dagger.Module
public class AnswerDetailModule {
    private AnswerDetailContract.View view;

    /**
     * 构建AnswerDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public AnswerDetailModule(AnswerDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AnswerDetailContract.View provideAnswerDetailView() {
        return this.view;
    }

    /**
     * Dagger has to obtain AnswerDetailModel itself; this method only widens it to the contract
     * type.
     */
    @ActivityScope
    @Provides
    AnswerDetailContract.Model provideAnswerDetailModel(AnswerDetailModel model) {
        return model;
    }
}
