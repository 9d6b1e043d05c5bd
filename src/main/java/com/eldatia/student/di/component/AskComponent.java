/*
 * Fragment-scoped Dagger component that layers AskModule's bindings over AppComponent and injects
 * them into an AskFragment.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.student.di.module.AskModule;
import com.eldatia.student.mvp.ui.fragment.AskFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AskModule.class)
public interface AskComponent {
    void inject(AskFragment fragment);
}
