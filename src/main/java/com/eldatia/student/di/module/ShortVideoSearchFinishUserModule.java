/*
 * Dagger module with every binding under fragment scope. It returns the View given to its
 * constructor, a new empty list of ShortVideoSearchUser, an adapter on
 * item_short_video_search_finish_user wrapped around that list, and an injected
 * ShortVideoSearchFinishUserModel as the contract Model.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.student.R;
import com.eldatia.student.mvp.contract.ShortVideoSearchFinishUserContract;
import com.eldatia.student.mvp.model.ShortVideoSearchFinishUserModel;
import com.eldatia.student.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.student.mvp.ui.adapter.ShortVideoSearchFinishUserAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class ShortVideoSearchFinishUserModule {
    private ShortVideoSearchFinishUserContract.View view;

    public ShortVideoSearchFinishUserModule(ShortVideoSearchFinishUserContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ShortVideoSearchFinishUserContract.View provideShortVideoSearchFinishUserView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    List<ShortVideoSearchUser> provideShortVideoSearchFinishUserList() {
        // Starts empty. This is the List<ShortVideoSearchUser> binding that the adapter method
        // receives.
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    ShortVideoSearchFinishUserAdapter provideShortVideoSearchFinishUserAdapter(List<ShortVideoSearchUser> list) {
        return new ShortVideoSearchFinishUserAdapter(R.layout.item_short_video_search_finish_user, list);
    }

    @FragmentScope
    @Provides
    ShortVideoSearchFinishUserContract.Model provideShortVideoSearchFinishUserModel(ShortVideoSearchFinishUserModel model) {
        // Returns the injected model unchanged, exposed under the contract type.
        return model;
    }
}
