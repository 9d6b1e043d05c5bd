/*
 * Dagger module for the MainTab contract. It returns the View handed to its constructor and binds
 * the Model contract to a MainTabModel from Dagger, both with ActivityScope.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.mvp.contract.MainTabContract;
import com.eldatia.student.mvp.model.MainTabModel;

import dagger.Provides;

@dagger.Module
public class MainTabModule {
    /**
     * Assigned only in the constructor, so every provided View is this one object.
     */
    private MainTabContract.View view;

    /**
     * 构建MainTabModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}的方法使用
     *
     * @param view
     */
    public MainTabModule(MainTabContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainTabContract.View provideMainTabView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MainTabContract.Model provideMainTabModel(MainTabModel model) {
        return model;
    }
}
