/*
 * Loads a paged feeds list for an author id into the injected ShortVideoAdapter, and sends praise,
 * praise-cancel, follow and share requests for the short-video screen. Each request runs on the io
 * scheduler and delivers on the Android main thread. Each request is also bound to the view's
 * lifecycle. The cursor field is the shared paging state. requestFeedsLike sends it and stores the
 * cursor of each successful response, and loadMore reads it to choose between requesting another
 * page and ending paging.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.mvp.contract.ShortVideoContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.ShortVideoAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ShortVideoPresenter extends BasePresenter<ShortVideoContract.Model, ShortVideoContract.View> {
    /**
     * Receives the transport failures that the onError overrides pass to the default
     * ErrorHandleSubscriber handling.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;
    @Inject
    ShortVideoAdapter shortVideoAdapter;
    /**
     * Only read by loadMore as a guard; nothing in this class adds to it.
     */
    @Inject
    List<Feeds> feedsList;

    /**
     * Paging cursor. -1 means no page has been answered successfully yet, 0 makes loadMore end
     * paging, and any other value is sent as the next page's cursor. Only a successful response
     * changes it.
     */
    private long cursor = -1;

    @Inject
    public ShortVideoPresenter(ShortVideoContract.Model model, ShortVideoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Requests the page at the current cursor. Whether the response is handled as a first load or
     * as a load-more depends on cursor == -1 when the response arrives. That choice decides
     * between view messages and adapter load-more states.
     */
    public void requestFeedsLike(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("authorId", id);
        map.put("cursor", cursor);
        // Callbacks run on the main thread because they update the adapter and the view.
        // bindToLifecycle drops the result once the view's lifecycle ends.
        mModel.homeFeedsLikeList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Feeds>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Feeds>> response) {
                        if (response.getSuccess()) {
                            if (cursor == -1) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    shortVideoAdapter.addData(response.getData());
                                    mRootView.hideLoading();
                                } else {
                                    mRootView.showMessage("暂无视频");
                                }
                            } else {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    shortVideoAdapter.addData(response.getData());
                                    shortVideoAdapter.loadMoreComplete();
                                } else {
                                    // An empty later page ends paging in the adapter even when the
                                    // returned cursor is not 0.
                                    shortVideoAdapter.loadMoreEnd(true);
                                }
                            }
                            // Stored only on success, so a failed page leaves the cursor unchanged
                            // and the next loadMore asks for the same page again. Example: the
                            // first response carries cursor 20, so the next request sends 20. A
                            // later response with cursor 0 makes loadMore call loadMoreEnd without
                            // a request.
                            cursor = response.getCursor();
                        } else {
                            if (cursor == -1) {
                                mRootView.showMessage(response.getMsg());
                            } else {
                                shortVideoAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport failure on the first page goes to RxErrorHandler through the
                        // default handling. On later pages it only marks the adapter's load-more
                        // as failed.
                        if (cursor == -1) {
                            super.onError(t);
                        } else {
                            shortVideoAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 上拉加载更多
     */
    public void loadMore(String id) {
        // Nothing is requested while feedsList is null or empty, so a load-more triggered before
        // any content exists does nothing.
        if (feedsList == null || feedsList.size() == 0) {
            return;
        }
        // Cursor 0 marks the last page, so paging ends locally without a network call.
        if (cursor == 0) {
            shortVideoAdapter.loadMoreEnd();
        } else {
            requestFeedsLike(id);
        }
    }

    /**
     * Sends a praise for the feed id under the indexId key.
     */
    public void requestPraiseFire(String feedId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("indexId", feedId);
        mModel.praiseFire(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getSuccess()) {

                        } else {

                        }
                    }
                });
    }

    /**
     * Reverses requestPraiseFire through the praiseCancel model call, using the same indexId key.
     */
    public void requestPraiseCancel(String feedId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("indexId", feedId);
        mModel.praiseCancel(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getSuccess()) {

                        } else {

                        }
                    }
                });
    }

    /**
     * Follows the user id sent under mediumId and reports the outcome through followSuccess.
     */
    public void reqestFollow(String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mediumId", userId);
        mModel.follow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Passes the server's success flag straight through, so a rejected follow
                        // and a transport error both reach the view as false.
                        mRootView.followSuccess(response.getSuccess());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Default error handling runs first, and then the view is told the follow
                        // did not succeed.
                        super.onError(t);
                        mRootView.followSuccess(false);
                    }
                });
    }

    /**
     * Reports a share of the feed id, sent under mediumId. It mirrors reqestFollow: the response's
     * success flag on a reply, and false after the default error handling on failure.
     */
    public void reqestShareFire(String feedId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mediumId", feedId);
        mModel.shareFire(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.shareSuccess(response.getSuccess());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.shareSuccess(false);
                    }
                });
    }
}
