/*
 * Dagger module for the MyInformation contract. It provides the View given at construction and
 * binds the Model contract to a MyInformationModel from Dagger, both under ActivityScope.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.mvp.contract.MyInformationContract;
import com.eldatia.student.mvp.model.MyInformationModel;

import dagger.Provides;

@dagger.Module
public class MyInformationModule {
    /**
     * Set only in the constructor, so every View this module provides is that same object, null
     * included.
     */
    private MyInformationContract.View view;

    /**
     * 构建MyInformationModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}的方法使用
     *
     * @param view
     */
    public MyInformationModule(MyInformationContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyInformationContract.View provideMyInformationView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MyInformationContract.Model provideMyInformationModel(MyInformationModel model) {
        return model;
    }
}
