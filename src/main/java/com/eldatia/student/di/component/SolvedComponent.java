/*
 * Dagger component under ActivityScope that merges AppComponent and SolvedModule bindings and
 * writes them into a SolvedActivity's injected members through inject.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.SolvedModule;
import com.eldatia.student.mvp.ui.activity.SolvedActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SolvedModule.class)
public interface SolvedComponent {
    void inject(SolvedActivity activity);
}
