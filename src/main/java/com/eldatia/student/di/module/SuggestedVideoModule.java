/*
 * Wires the suggested-video fragment. It exposes four bindings: the view given at construction, a
 * new empty Feeds list, a ShortVideoAdapter built on that list with the item_short_video layout,
 * and the injected SuggestedVideoModel as the contract model. All four bindings carry
 * FragmentScope.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.eldatia.student.R;
import com.eldatia.student.mvp.contract.SuggestedVideoContract;
import com.eldatia.student.mvp.model.SuggestedVideoModel;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.ShortVideoAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class SuggestedVideoModule {
    private SuggestedVideoContract.View view;

    /**
     * 构建SuggestedVideoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SuggestedVideoModule(SuggestedVideoContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SuggestedVideoContract.View provideSuggestedVideoView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    List<Feeds> provideSuggestedVideoList() {
        return new ArrayList<>();
    }

    /**
     * The list argument comes from the List<Feeds> binding above rather than being created here,
     * so the adapter depends on that binding's instance.
     */
    @FragmentScope
    @Provides
    ShortVideoAdapter provideSuggestedVideoAdapter(List<Feeds> list) {
        return new ShortVideoAdapter(R.layout.item_short_video, list);
    }

    @FragmentScope
    @Provides
    SuggestedVideoContract.Model provideSuggestedVideoModel(SuggestedVideoModel model) {
        return model;
    }
}
