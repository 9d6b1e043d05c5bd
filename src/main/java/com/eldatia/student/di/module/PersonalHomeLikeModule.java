/*
 * Wires the PersonalHomeLike fragment in fragment scope: it returns the view given at
 * construction, creates an empty list of Feeds, builds a PersonalHomeLikeAdapter over it with the
 * item_personal_home_like layout, and exposes PersonalHomeLikeModel as the contract's Model.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.student.R;
import com.eldatia.student.mvp.contract.PersonalHomeLikeContract;
import com.eldatia.student.mvp.model.PersonalHomeLikeModel;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.PersonalHomeLikeAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class PersonalHomeLikeModule {
    private PersonalHomeLikeContract.View view;

    /**
     * 构建PersonalHomeLikeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PersonalHomeLikeModule(PersonalHomeLikeContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PersonalHomeLikeContract.View providePersonalHomeLikeView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    List<Feeds> providePersonalHomeLikeList() {
        // The list starts empty, and it is the list the adapter provider below receives as its
        // argument.
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    PersonalHomeLikeAdapter providePersonalHomeLikeAdapter(List<Feeds> list) {
        // The adapter is constructed with the injected list argument itself and the
        // item_personal_home_like layout id.
        return new PersonalHomeLikeAdapter(R.layout.item_personal_home_like, list);
    }

    @FragmentScope
    @Provides
    PersonalHomeLikeContract.Model providePersonalHomeLikeModel(PersonalHomeLikeModel model) {
        // Returned unchanged to bind the concrete model to the contract type.
        return model;
    }
}
