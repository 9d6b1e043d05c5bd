/*
 * Supplies everything the user list screen needs: the contract view and model, a vertical-list
 * layout manager, a backing list of users and an adapter over that list. The list and the adapter
 * are linked through provideAdapter's parameter, which receives whatever the provideUserList
 * binding yields.
 */
package com.eldatia.student.di.module;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.mvp.contract.UserContract;
import com.eldatia.student.mvp.model.UserModel;
import com.eldatia.student.mvp.model.entry.User;
import com.eldatia.student.mvp.ui.adapter.UserAdapter;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class UserModule {
    private UserContract.View view;

    /**
     * 构建UserModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public UserModule(UserContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserContract.View provideUserView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    UserContract.Model provideUserModel(UserModel model) {
        return model;
    }

    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManger() {
        // Needs view.getActivity() to be non-null when first requested, since the layout manager
        // is built with that activity.
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    List<User> provideUserList() {
        // Each call makes a new empty list. Only caching at the binding, as DaggerUserComponent
        // does with DoubleCheck, keeps the adapter and the presenter on one list.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    RecyclerView.Adapter provideAdapter(List<User> list) {
        // The list comes from the provideUserList binding, so with a cached binding the adapter is
        // handed the same list the presenter fills.
        return new UserAdapter(list);
    }
}
