/*
 * Activity-scoped Dagger component that combines AppComponent with AnswerDetailModule and injects
 * the resulting bindings into AnswerDetailActivity.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.AnswerDetailModule;
import com.eldatia.student.mvp.ui.activity.AnswerDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AnswerDetailModule.class)
public interface AnswerDetailComponent {
    void inject(AnswerDetailActivity activity);
}
