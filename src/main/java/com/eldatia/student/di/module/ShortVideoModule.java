/*
 * Dagger module for the short video screen, with all bindings under activity scope. It returns the
 * View given to its constructor, a fresh empty feed list, an adapter built on item_short_video
 * around that list, and an injected ShortVideoModel as the contract Model.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.R;
import com.eldatia.student.mvp.contract.ShortVideoContract;
import com.eldatia.student.mvp.model.ShortVideoModel;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.ShortVideoAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class ShortVideoModule {
    private ShortVideoContract.View view;

    public ShortVideoModule(ShortVideoContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ShortVideoContract.View provideShortVideoView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    List<Feeds> provideShortVideoList() {
        // Starts empty. This method supplies the List<Feeds> binding that provideShortVideoAdapter
        // receives.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    ShortVideoAdapter provideShortVideoAdapter(List<Feeds> list) {
        return new ShortVideoAdapter(R.layout.item_short_video, list);
    }

    @ActivityScope
    @Provides
    ShortVideoContract.Model provideShortVideoModel(ShortVideoModel model) {
        return model;
    }
}
