/*
 * Activity-scoped Dagger component that combines AppComponent with AnswerListModule and injects
 * the resulting bindings into AnswerListActivity.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.AnswerListModule;
import com.eldatia.student.mvp.ui.activity.AnswerListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AnswerListModule.class)
public interface AnswerListComponent {
    void inject(AnswerListActivity activity);
}
