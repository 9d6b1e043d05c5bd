/*
 * Binds the account screen's contract: returns the View given to the constructor and the injected
 * MyAccountModel as MyAccountContract.Model.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.mvp.contract.MyAccountContract;
import com.eldatia.student.mvp.model.MyAccountModel;

import dagger.Provides;

@dagger.Module
public class MyAccountModule {
    private MyAccountContract.View view;

    /**
     * 构建MyAccountModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MyAccountModule(MyAccountContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyAccountContract.View provideMyAccountView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MyAccountContract.Model provideMyAccountModel(MyAccountModel model) {
        // The model arrives already built by injection; this only widens it to the contract type.
        return model;
    }
}
