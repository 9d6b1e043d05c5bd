/*
 * Dagger module for the FindTeacher contract. It returns the View given at construction and binds
 * the Model contract to a FindTeacherModel from Dagger, each under ActivityScope.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.mvp.contract.FindTeacherContract;
import com.eldatia.student.mvp.model.FindTeacherModel;

import dagger.Provides;

@dagger.Module
public class FindTeacherModule {
    /**
     * Set only in the constructor, so each provided View is the same object.
     */
    private FindTeacherContract.View view;

    /**
     * 构建FindTeacherModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}的方法使用
     *
     * @param view
     */
    public FindTeacherModule(FindTeacherContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FindTeacherContract.View provideFindTeacheView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    FindTeacherContract.Model provideFindTeacheModel(FindTeacherModel model) {
        return model;
    }
}
