/*
 * Dagger component under FragmentScope that merges AppComponent with
 * ShortVideoSearchFinishUserModule; inject fills the injected fields of a
 * ShortVideoSearchFinishUserFragment, with scoped bindings kept once per component.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.student.di.module.ShortVideoSearchFinishUserModule;
import com.eldatia.student.mvp.ui.fragment.ShortVideoSearchFinishUserFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ShortVideoSearchFinishUserModule.class)
public interface ShortVideoSearchFinishUserComponent {
    void inject(ShortVideoSearchFinishUserFragment fragment);
}
