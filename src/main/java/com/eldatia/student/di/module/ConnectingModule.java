/*
 * Dagger module for the Connecting contract. It supplies the View given at construction and binds
 * the Model contract to a ConnectingModel from Dagger, both under ActivityScope.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.mvp.contract.ConnectingContract;
import com.eldatia.student.mvp.model.ConnectingModel;

import dagger.Provides;

@dagger.Module
public class ConnectingModule {
    /**
     * Assigned only in the constructor, so every provided View is that one object.
     */
    private ConnectingContract.View view;

    /**
     * 构建ConnectingModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}的方法使用
     *
     * @param view
     */
    public ConnectingModule(ConnectingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ConnectingContract.View provideConnectingView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ConnectingContract.Model provideConnectingModel(ConnectingModel model) {
        return model;
    }
}
