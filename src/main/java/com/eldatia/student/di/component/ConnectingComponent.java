/*
 * Activity-scoped Dagger component that combines AppComponent with ConnectingModule and injects
 * the resulting bindings into ConnectingActivity.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.ConnectingModule;
import com.eldatia.student.mvp.ui.activity.ConnectingActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ConnectingModule.class)
public interface ConnectingComponent {
  void inject(ConnectingActivity activity);
}
