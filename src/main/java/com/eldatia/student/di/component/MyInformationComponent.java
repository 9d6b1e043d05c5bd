/*
 * Activity-scoped Dagger component that combines AppComponent with MyInformationModule and injects
 * the resulting bindings into MyInformationActivity.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.MyInformationModule;
import com.eldatia.student.mvp.ui.activity.MyInformationActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyInformationModule.class)
public interface MyInformationComponent {
  void inject(MyInformationActivity activity);
}
