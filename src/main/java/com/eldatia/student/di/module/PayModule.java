/*
 * Binds the payment screen's contract view and model, and builds an RxPermissions from the view's
 * activity.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.student.mvp.contract.PayContract;
import com.eldatia.student.mvp.model.PayModel;

import dagger.Provides;

@dagger.Module
public class PayModule {
    private PayContract.View view;

    /**
     * 构建PayModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PayModule(PayContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PayContract.View providePayView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PayContract.Model providePayModel(PayModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        // Depends on view.getActivity() when this is called, so the view needs a live activity by
        // then. Each call makes a new RxPermissions.
        return new RxPermissions(view.getActivity());
    }
}
