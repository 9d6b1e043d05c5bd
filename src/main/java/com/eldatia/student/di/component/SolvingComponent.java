/*
 * Dagger component under ActivityScope that merges AppComponent and SolvingModule bindings and
 * writes them into a SolvingActivity's injected members through inject.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.SolvingModule;
import com.eldatia.student.mvp.ui.activity.SolvingActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SolvingModule.class)
public interface SolvingComponent {
    void inject(SolvingActivity activity);
}
