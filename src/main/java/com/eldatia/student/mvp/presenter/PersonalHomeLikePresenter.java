/*
 * Loads the paged list of feeds an author has liked and puts them into an injected adapter.
 * requestFeedsNewsList sends the author id and the current cursor to the model. The call runs on
 * an IO thread, delivers on the main thread and is bound to the view's lifecycle. The cursor field
 * is the shared state. While it is -1, results drive the page-level load view; after that they
 * drive the adapter's load-more footer. loadMore decides whether another request is needed at all.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.app.EldaTiaErrorHandleSubscriber;
import com.eldatia.student.mvp.contract.PersonalHomeLikeContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.PersonalHomeLikeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class PersonalHomeLikePresenter extends BasePresenter<PersonalHomeLikeContract.Model, PersonalHomeLikeContract.View> {

    @Inject
    PersonalHomeLikeAdapter personalHomeLikeAdapter;
    @Inject
    List<Feeds> feedsList;

    /**
     * Paging cursor sent with each request. -1 means no page has been loaded yet. Each successful
     * response replaces it with the cursor the response carries, and loadMore treats 0 as the end
     * of the list.
     */
    private long cursor = -1;

    @Inject
    public PersonalHomeLikePresenter(PersonalHomeLikeContract.Model model, PersonalHomeLikeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 请求数据
     */
    public void requestFeedsNewsList(String authorId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("authorId", authorId);
        map.put("cursor", cursor);

        mModel.homeFeedsLikeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new EldaTiaErrorHandleSubscriber<BaseResponse<List<Feeds>>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<List<Feeds>> response) {
                        // A successful response is split by cursor. On the first page (-1), a null
                        // or empty list shows an empty-state message on the load view; otherwise
                        // the data is added and loading is hidden. On later pages, a non-empty
                        // list completes load-more, and a null or empty one ends it with
                        // loadMoreEnd(true).
                        if (response.getSuccess()) {
                            if (cursor == -1) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    personalHomeLikeAdapter.addData(response.getData());
                                    mRootView.hideLoading();
                                } else {
                                    //没有数据哦
                                    mRootView.getLoadPageView().loadNoData("该用户没有点赞过视频");
                                }
                            } else {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    personalHomeLikeAdapter.addData(response.getData());
                                    personalHomeLikeAdapter.loadMoreComplete();
                                } else {
                                    personalHomeLikeAdapter.loadMoreEnd(true);
                                }
                            }
                            // The cursor changes only on success, so after a failed page the next
                            // request sends the same cursor again.
                            cursor = response.getCursor();
                        } else {
                            // The server reported failure. On the first page its message is shown
                            // on the load view; on later pages only the footer is marked as
                            // failed.
                            if (cursor == -1) {
                                mRootView.getLoadPageView().loadNoData(response.getMsg());
                            } else {
                                personalHomeLikeAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only first-page errors reach the shared subscriber's handling, which was
                        // given the load view. Load-more errors only mark the adapter footer as
                        // failed.
                        if (cursor == -1) {
                            super.onError(e);
                        } else {
                            personalHomeLikeAdapter.loadMoreFail();
                        }
                    }
                });


    }


    /**
     * Requests the next page for the given author. Nothing is sent while the injected feeds list
     * is null or empty. When the cursor is 0, the footer is ended instead of making a request. For
     * example, after a response with cursor 25, this call sends cursor 25.
     */
    public void loadMore(String authorId) {

        if (feedsList == null || feedsList.size() == 0) {
            return;
        }
        if (cursor == 0) {
            personalHomeLikeAdapter.loadMoreEnd();
        } else {
            requestFeedsNewsList(authorId);
        }

    }


}
