/*
 * Dagger module for the answer list activity that supplies the View stored at construction, an
 * empty ArrayList of Answer, an AnswerListAdapter built on that list with the item_answer_list
 * layout, and the Model bound to AnswerListModel, each kept once per ActivityScope component.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.R;
import com.eldatia.student.mvp.contract.AnswerListContract;
import com.eldatia.student.mvp.model.AnswerListModel;
import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.ui.adapter.AnswerListAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class AnswerListModule {
    private AnswerListContract.View view;

    /**
     * 构建AnswerListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public AnswerListModule(AnswerListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AnswerListContract.View provideAnswerListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    List<Answer> provideAnswerList() {
        return new ArrayList<>();
    }

    /**
     * Since the list binding is ActivityScope, the adapter is built on the same list object that
     * any other injection point of that component receives.
     */
    @ActivityScope
    @Provides
    AnswerListAdapter provideAnswerListAdapter(List<Answer> list) {
        return new AnswerListAdapter(R.layout.item_answer_list, list);
    }

    @ActivityScope
    @Provides
    AnswerListContract.Model provideAnswerListModel(AnswerListModel model) {
        return model;
    }
}
