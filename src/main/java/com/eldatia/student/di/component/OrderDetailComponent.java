/*
 * Activity-scoped Dagger component that combines AppComponent with OrderDetailModule and injects
 * the resulting bindings into OrderDetailActivity.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.OrderDetailModule;
import com.eldatia.student.mvp.ui.activity.OrderDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderDetailModule.class)
public interface OrderDetailComponent {
  void inject(OrderDetailActivity activity);
}
