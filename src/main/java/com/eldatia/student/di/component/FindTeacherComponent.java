/*
 * Activity-scoped Dagger component that combines AppComponent with FindTeacherModule and injects
 * the resulting bindings into FindTeacherActivity.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.FindTeacherModule;
import com.eldatia.student.mvp.ui.activity.FindTeacherActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FindTeacherModule.class)
public interface FindTeacherComponent {
  void inject(FindTeacherActivity activity);
}
