/*
 * Wires the order-list screen in activity scope: it returns the view given at construction,
 * creates an empty OrderList list, builds an OrderListAdapter over that list with the
 * item_order_list layout, and exposes OrderListModel as the contract's Model.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.R;
import com.eldatia.student.mvp.contract.OrderListContract;
import com.eldatia.student.mvp.model.OrderListModel;
import com.eldatia.student.mvp.model.entry.OrderList;
import com.eldatia.student.mvp.ui.adapter.OrderListAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class OrderListModule {
    private OrderListContract.View view;

    /**
     * 构建OrderListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OrderListModule(OrderListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderListContract.View provideOrderListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    List<OrderList> provideOrderList() {
        // The list starts empty, and the adapter provider below takes it as its argument.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    OrderListAdapter provideOrderListAdapter(List<OrderList> list) {
        // The adapter is constructed with the injected list argument itself and the
        // item_order_list layout id.
        return new OrderListAdapter(R.layout.item_order_list, list);
    }

    @ActivityScope
    @Provides
    OrderListContract.Model provideOrderListModel(OrderListModel model) {
        return model;
    }
}
