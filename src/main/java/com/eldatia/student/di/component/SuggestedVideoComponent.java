/*
 * Dagger component under FragmentScope that pairs AppComponent with SuggestedVideoModule, so
 * inject can fill the injected fields of a SuggestedVideoFragment from both sources.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.student.di.module.SuggestedVideoModule;
import com.eldatia.student.mvp.ui.fragment.SuggestedVideoFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SuggestedVideoModule.class)
public interface SuggestedVideoComponent {
    void inject(SuggestedVideoFragment fragment);
}
