/*
 * Dagger component under FragmentScope that pairs AppComponent with PersonalHomeLikeModule, so
 * inject can fill the injected fields of a PersonalHomeLikeFragment from both sources.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.student.di.module.PersonalHomeLikeModule;
import com.eldatia.student.mvp.ui.fragment.PersonalHomeLikeFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PersonalHomeLikeModule.class)
public interface PersonalHomeLikeComponent {
    void inject(PersonalHomeLikeFragment fragment);
}
