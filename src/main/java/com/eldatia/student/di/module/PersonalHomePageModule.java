/*
 * Dagger module for the personal home page screen. It binds the View passed to its constructor and
 * exposes an injected PersonalHomePageModel as the contract Model, both under activity scope.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.mvp.contract.PersonalHomePageContract;
import com.eldatia.student.mvp.model.PersonalHomePageModel;

import dagger.Provides;

@dagger.Module
public class PersonalHomePageModule {
    private PersonalHomePageContract.View view;

    public PersonalHomePageModule(PersonalHomePageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PersonalHomePageContract.View providePersonalHomePageView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PersonalHomePageContract.Model providePersonalHomePageModel(PersonalHomePageModel model) {
        return model;
    }
}
