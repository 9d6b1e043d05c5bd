/*
 * Binds the Solved screen's view and model at activity scope. The view is the object held since
 * construction. The model is whatever SolvedModel instance the graph injects, exposed under the
 * SolvedContract interface.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.mvp.contract.SolvedContract;
import com.eldatia.student.mvp.model.SolvedModel;

import dagger.Module;
import dagger.Provides;

@Module
public class SolvedModule {
    private SolvedContract.View view;

    /**
     * 构建SolvedModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SolvedModule(SolvedContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SolvedContract.View provideSolvedView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SolvedContract.Model provideSolvedModel(SolvedModel model) {
        return model;
    }
}
