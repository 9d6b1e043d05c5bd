/*
 * Wires the PersonalHomeDynamically fragment in fragment scope: it returns the view passed at
 * construction, creates an empty list of Feeds, builds a PersonalHomeDynamicallyAdapter over that
 * list with the item_personal_home_dynamically layout, and exposes PersonalHomeDynamicallyModel as
 * the contract's Model.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.student.R;
import com.eldatia.student.mvp.contract.PersonalHomeDynamicallyContract;
import com.eldatia.student.mvp.model.PersonalHomeDynamicallyModel;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.PersonalHomeDynamicallyAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class PersonalHomeDynamicallyModule {
    private PersonalHomeDynamicallyContract.View view;

    /**
     * 构建PersonalHomeDynamicallyModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PersonalHomeDynamicallyModule(PersonalHomeDynamicallyContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PersonalHomeDynamicallyContract.View providePersonalHomeDynamicallyView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    List<Feeds> providePersonalHomeDynamicallyList() {
        // The list starts empty, and it is the List of Feeds that the adapter provider below
        // receives.
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    PersonalHomeDynamicallyAdapter providePersonalHomeDynamicallyAdapter(List<Feeds> list) {
        // The adapter is built with the injected list argument itself and the
        // item_personal_home_dynamically layout id.
        return new PersonalHomeDynamicallyAdapter(R.layout.item_personal_home_dynamically, list);
    }

    @FragmentScope
    @Provides
    PersonalHomeDynamicallyContract.Model providePersonalHomeDynamicallyModel(PersonalHomeDynamicallyModel model) {
        // Returned unchanged, which binds the concrete model to the contract type.
        return model;
    }
}
