/*
 * Activity-scoped Dagger component that merges AppComponent with MainTabModule and injects the
 * resulting bindings into MainTabActivity.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.MainTabModule;
import com.eldatia.student.mvp.ui.activity.MainTabActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainTabModule.class)
public interface MainTabComponent {
  void inject(MainTabActivity activity);
}
