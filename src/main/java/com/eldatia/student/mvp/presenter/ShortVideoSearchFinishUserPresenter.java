/*
 * Loads users matching a search keyword, page by page, into the injected user list and adapter for
 * the search-result page. requestUserList runs the request on the io scheduler and handles it on
 * the main thread. Failures are shown through the view's load page view. The cursor field is the
 * paging state shared with loadMore. A new search resets it, each successful response replaces it,
 * and loadMore either requests the next page with it or, at 0, ends paging.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.app.EldaTiaErrorHandleSubscriber;
import com.eldatia.student.mvp.contract.ShortVideoSearchFinishUserContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.student.mvp.ui.adapter.ShortVideoSearchFinishUserAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 视频搜索 - 搜索完成页Presenter
 */

@FragmentScope
public class ShortVideoSearchFinishUserPresenter extends BasePresenter<ShortVideoSearchFinishUserContract.Model, ShortVideoSearchFinishUserContract.View> {
    @Inject
    ShortVideoSearchFinishUserAdapter userAdapter;
    /**
     * Holds the rows of the current search. A first page refills it and hands it to the adapter
     * with setNewData, and loadMore uses its size to tell whether the current search has any
     * results.
     */
    @Inject
    List<ShortVideoSearchUser> userList;

    private long cursor = -1;//下次迭代的游标。默认值为-1代表第一页，该值返回的是当前页 ; 游标值为0代表到最后一页

    @Inject
    public ShortVideoSearchFinishUserPresenter(ShortVideoSearchFinishUserContract.Model model, ShortVideoSearchFinishUserContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of users matching the keyword. isfirst, not the cursor, selects first-page
     * handling and sends -1; later pages send the cursor of the last successful response.
     */
    public void requestUserList(String keyWord, boolean isfirst) {
        // 新的搜索从第一页开始
        if (isfirst) {
            cursor = -1;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("searchKey", keyWord);
        map.put("cursor", cursor);
        // bindToLifecycle drops the response once the view's lifecycle ends. The subscriber is
        // built with the view's load page view.
        mModel.userList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new EldaTiaErrorHandleSubscriber<BaseResponse<List<ShortVideoSearchUser>>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<List<ShortVideoSearchUser>> response) {
                        if (response.getSuccess()) {
                            if (isfirst) {
                                // The list is cleared for every first page. An empty first page
                                // shows the no-data page.
                                if (response.getData() != null && response.getData().size() > 0) {
                                    // Cleared before the add, so results from an earlier keyword
                                    // are replaced rather than appended.
                                    userList.clear();
                                    userList.addAll(response.getData());
                                    // 重新设置数据：列表刷新，上拉加载也重新打开
                                    userAdapter.setNewData(userList);
                                    mRootView.hideLoading();
                                } else {
                                    // userList is emptied here as well, so a following loadMore
                                    // returns early instead of paging a previous search.
                                    userList.clear();
                                    userAdapter.notifyDataSetChanged();
                                    mRootView.getLoadPageView().loadNoData("暂无数据");
                                }
                            } else {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    userAdapter.addData(response.getData());
                                    userAdapter.loadMoreComplete();
                                } else {
                                    // An empty later page ends paging even when the returned
                                    // cursor is not 0.
                                    userAdapter.loadMoreEnd(true);
                                }
                            }
                            // Example: a new search sends -1 and the response cursor 15 is stored,
                            // so loadMore sends 15. Once a response returns 0, the next loadMore
                            // calls loadMoreEnd without a request. A rejected response leaves the
                            // cursor as it was, so a retry asks for the same page.
                            cursor = response.getCursor();
                        } else {
                            if (isfirst) {
                                // A rejected first page shows the server's message in the no-data
                                // page.
                                mRootView.getLoadPageView().loadNoData(response.getMsg());
                            } else {
                                userAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors on the first page go to the subscriber's default
                        // handling. On later pages only the adapter's load-more state is marked as
                        // failed.
                        if (isfirst) {
                            super.onError(t);
                        } else {
                            userAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 上拉加载更多
     */
    public void loadMore(String keywords) {
        // Load-more does nothing until a search has produced rows.
        if (userList == null || userList.size() == 0) {
            return;
        }
        if (cursor == 0) {
            userAdapter.loadMoreEnd();
        } else {
            // Passing false keeps the stored cursor instead of resetting it to -1.
            requestUserList(keywords, false);
        }
    }

}
