/*
 * Dagger component under FragmentScope that joins AppComponent bindings to
 * PersonalHomeDynamicallyModule; calling inject fills the injected fields of a
 * PersonalHomeDynamicallyFragment, and scoped bindings are shared within that component.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.student.di.module.PersonalHomeDynamicallyModule;
import com.eldatia.student.mvp.ui.fragment.PersonalHomeDynamicallyFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PersonalHomeDynamicallyModule.class)
public interface PersonalHomeDynamicallyComponent {
    void inject(PersonalHomeDynamicallyFragment fragment);
}
