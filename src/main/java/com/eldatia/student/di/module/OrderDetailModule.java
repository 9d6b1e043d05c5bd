/*
 * Dagger module for the OrderDetail contract. It supplies the View passed to its constructor and
 * binds the Model contract to an OrderDetailModel from Dagger, both under ActivityScope.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.mvp.contract.OrderDetailContract;
import com.eldatia.student.mvp.model.OrderDetailModel;

import dagger.Provides;

@dagger.Module
public class OrderDetailModule {
    /**
     * Assigned only in the constructor, so every provided View is that one object.
     */
    private OrderDetailContract.View view;

    /**
     * 构建OrderDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link Provides}的方法使用
     *
     * @param view
     */
    public OrderDetailModule(OrderDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.View provideOrderDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    OrderDetailContract.Model provideOrderDetailModel(OrderDetailModel model) {
        return model;
    }
}
