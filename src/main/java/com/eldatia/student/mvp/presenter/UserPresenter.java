/*
 * Loads users page by page into a shared list that an injected RecyclerView adapter shows.
 * requestUsers passes the id of the last user loaded so far to the model. It shows a full loading
 * state for a refresh or a load-more indicator otherwise, and clears the matching indicator when
 * the stream completes, fails or is disposed. Results are appended to mUsers, and the adapter is
 * told either that everything changed or exactly which range was inserted.
 */
package com.eldatia.student.mvp.presenter;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.mvp.contract.UserContract;
import com.eldatia.student.mvp.model.entry.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 用户列表：按最后一个用户的 id 分页，刷新时从头加载
 */
@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    List<User> mUsers;
    @Inject
    RecyclerView.Adapter mAdapter;
    private int lastUserId = 0;   //已加载的最后一个用户 id，0 表示从头开始

    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView) {
        super(model, rootView);
    }

    public void requestUsers(final boolean pullToRefresh) {
        if (pullToRefresh) {
            // A refresh resets the cursor so the model starts again from the first page.
            lastUserId = 0;
        }
        mModel.getUsers(lastUserId, pullToRefresh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (pullToRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<User>>(mErrorHandler) {
                    @Override
                    public void onNext(List<User> users) {
                        if (pullToRefresh) {
                            // Clearing happens inside onNext, so the old rows stay visible until
                            // the new page arrives.
                            mUsers.clear();
                        }
                        // An empty page leaves lastUserId unchanged, so the next load-more asks
                        // for the same position again.
                        if (users.size() > 0) {
                            lastUserId = users.get(users.size() - 1).getId();
                        }
                        // The size before appending is the start index of the insert; e.g. 20 rows
                        // plus a page of 10 notifies positions 20 to 29.
                        int preEndIndex = mUsers.size();
                        mUsers.addAll(users);
                        if (pullToRefresh) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.notifyItemRangeInserted(preEndIndex, users.size());
                        }
                    }
                });
    }
}
