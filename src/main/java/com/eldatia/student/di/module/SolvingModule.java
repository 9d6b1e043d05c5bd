/*
 * Binds the Solving screen at activity scope. The contract view is the instance passed to the
 * constructor. The contract model is the injected SolvingModel, returned as is behind the
 * SolvingContract interfaces.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.mvp.contract.SolvingContract;
import com.eldatia.student.mvp.model.SolvingModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SolvingModule {
    private SolvingContract.View view;

    /**
     * 构建SolvingModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SolvingModule(SolvingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SolvingContract.View provideSolvingView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SolvingContract.Model provideSolvingModel(SolvingModel model) {
        return model;
    }
}
