/*
 * Dagger component under ActivityScope that merges AppComponent and ShortVideoModule bindings and
 * writes them into a ShortVideoActivity's injected members through inject.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.ShortVideoModule;
import com.eldatia.student.mvp.ui.activity.ShortVideoActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ShortVideoModule.class)
public interface ShortVideoComponent {
    void inject(ShortVideoActivity activity);
}
