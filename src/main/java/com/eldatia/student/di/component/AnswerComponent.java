/*
 * Fragment-scoped Dagger component that adds AnswerModule's bindings on top of AppComponent's and
 * injects them into an AnswerFragment.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.student.di.module.AnswerModule;
import com.eldatia.student.mvp.ui.fragment.AnswerFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AnswerModule.class)
public interface AnswerComponent {
    void inject(AnswerFragment fragment);
}
