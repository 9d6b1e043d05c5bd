/*
 * Dagger component under ActivityScope that merges AppComponent and UserModule bindings and writes
 * them into a UserActivity's injected members through inject.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.UserModule;
import com.eldatia.student.mvp.ui.activity.UserActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserModule.class)
public interface UserComponent {
    void inject(UserActivity activity);
}
