/*
 * Dagger component under ActivityScope that pairs AppComponent with PersonalHomePageModule, so
 * inject can fill the injected fields of a PersonalHomePageActivity from both sources.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.PersonalHomePageModule;
import com.eldatia.student.mvp.ui.activity.PersonalHomePageActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PersonalHomePageModule.class)
public interface PersonalHomePageComponent {
    void inject(PersonalHomePageActivity activity);
}
