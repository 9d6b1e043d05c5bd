/*
 * Activity-scoped Dagger component that combines AppComponent with CompleteInfoModule and injects
 * the resulting bindings into CompleteInfoActivity.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.CompleteInfoModule;
import com.eldatia.student.mvp.ui.activity.CompleteInfoActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CompleteInfoModule.class)
public interface CompleteInfoComponent {
    void inject(CompleteInfoActivity activity);
}
