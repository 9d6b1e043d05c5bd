/*
 * Activity-scoped Dagger component that combines AppComponent with CommentModule and injects the
 * resulting bindings into CommentActivity.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.CommentModule;
import com.eldatia.student.mvp.ui.activity.CommentActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CommentModule.class)
public interface CommentComponent {
    void inject(CommentActivity activity);
}
