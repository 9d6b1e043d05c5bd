/*
 * Binds the login screen's contract view and model, and makes an RxPermissions tied to the
 * activity that the view returns.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.student.mvp.contract.LoginContract;
import com.eldatia.student.mvp.model.LoginModel;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    private LoginContract.View view;

    /**
     * 构建LoginModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        // Reads view.getActivity() each time this is called, so the view must already be attached
        // to its activity when the binding is first requested. A null view would throw
        // NullPointerException here.
        return new RxPermissions(view.getActivity());
    }
}
