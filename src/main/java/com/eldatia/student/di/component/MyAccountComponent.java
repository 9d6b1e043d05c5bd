/*
 * Activity-scoped Dagger component that combines AppComponent with MyAccountModule and injects the
 * resulting bindings into MyAccountActivity.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.MyAccountModule;
import com.eldatia.student.mvp.ui.activity.MyAccountActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyAccountModule.class)
public interface MyAccountComponent {
  void inject(MyAccountActivity activity);
}
