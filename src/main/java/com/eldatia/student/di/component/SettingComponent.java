/*
 * Dagger component under ActivityScope that merges AppComponent and SettingModule bindings and
 * writes them into a SettingActivity's injected members through inject.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.SettingModule;
import com.eldatia.student.mvp.ui.activity.SettingActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity activity);
}
