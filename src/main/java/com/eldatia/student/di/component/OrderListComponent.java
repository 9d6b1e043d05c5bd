/*
 * Dagger component that combines AppComponent bindings with OrderListModule and, through inject,
 * fills the injected members of an OrderListActivity within one ActivityScope graph.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.OrderListModule;
import com.eldatia.student.mvp.ui.activity.OrderListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderListModule.class)
public interface OrderListComponent {
    void inject(OrderListActivity activity);
}
