/*
 * Activity-scoped Dagger component that combines AppComponent with OrderFinishModule and injects
 * the resulting bindings into OrderFinishActivity.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.OrderFinishModule;
import com.eldatia.student.mvp.ui.activity.OrderFinishActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderFinishModule.class)
public interface OrderFinishComponent {
  void inject(OrderFinishActivity activity);
}
