/*
 * Dagger module for the CompleteInfo contract. It hands out the View passed to its constructor and
 * binds the Model contract to a CompleteInfoModel that Dagger supplies. Both bindings carry
 * ActivityScope.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.mvp.contract.CompleteInfoContract;
import com.eldatia.student.mvp.model.CompleteInfoModel;

import dagger.Provides;

@dagger.Module
public class CompleteInfoModule {
    /**
     * Set only in the constructor, so every View this module provides is that same object,
     * including null if null was passed.
     */
    private CompleteInfoContract.View view;

    /**
     * 构建CompleteInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}的方法使用
     *
     * @param view
     */
    public CompleteInfoModule(CompleteInfoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CompleteInfoContract.View provideCompleteInfoView() {
        return this.view;
    }

    /**
     * Maps the contract type onto the concrete class. The argument comes from Dagger's own binding
     * for CompleteInfoModel and is returned unchanged.
     */
    @ActivityScope
    @Provides
    CompleteInfoContract.Model provideCompleteInfoModel(CompleteInfoModel model) {
        return model;
    }
}
