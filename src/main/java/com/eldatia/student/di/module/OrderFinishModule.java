/*
 * Binds the order-finish screen's view and model into the activity scope: the view is captured at
 * construction and the concrete OrderFinishModel is exposed as the contract's Model.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.mvp.contract.OrderFinishContract;
import com.eldatia.student.mvp.model.OrderFinishModel;

import dagger.Provides;

@dagger.Module
public class OrderFinishModule {
    private OrderFinishContract.View view;

    /**
     * 构建OrderFinishModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OrderFinishModule(OrderFinishContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderFinishContract.View provideOrderFinishView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    OrderFinishContract.Model provideOrderFinishModel(OrderFinishModel model) {
        // Returns the argument unchanged, so the contract type resolves to the injected
        // OrderFinishModel.
        return model;
    }
}
