/*
 * Fills an injected ShortVideoAdapter with pages of suggested videos for a fragment view, and
 * sends like, unlike, follow and share requests. The cursor field carries paging state between
 * calls. It starts at -1 for no page yet, each successful reply replaces it, and loadMore reads it
 * to decide whether to fetch again. Results for the first page go to the view, and later pages go
 * to the adapter's load-more calls.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.mvp.contract.SuggestedVideoContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.ShortVideoAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class SuggestedVideoPresenter extends BasePresenter<SuggestedVideoContract.Model, SuggestedVideoContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;
    @Inject
    ShortVideoAdapter shortVideoAdapter;

    /**
     * This class only reads its size in loadMore and never adds to it.
     */
    @Inject
    List<Feeds> feedsList;
    @Inject
    public SuggestedVideoPresenter(SuggestedVideoContract.Model model, SuggestedVideoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Example: it starts at -1, and a reply with cursor 57 makes the next request send 57. A later
     * reply with cursor 0 makes loadMore call loadMoreEnd without a request.
     */
    private long cursor = -1;
    public void requestFeedsSuggested() {
        HashMap<String, Object> map = new HashMap<>();
        // Asks only for the VIDEO feed type.
        List<Integer> feedsTypeList= new ArrayList<>();
        feedsTypeList.add(EldaTiaConstants.FEEDS_TYPE.VIDEO);
        map.put("feedsTypeList", feedsTypeList);
        // Read when the request is built, so it carries the cursor from the last successful reply.
        map.put("cursor", cursor);
        mModel.suggestedList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Feeds>>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Feeds>> listBaseResponse) {
                        if (listBaseResponse.getSuccess()) {
                            // Still on the first page: a null or empty list shows a message. The
                            // loading state is hidden either way.
                            if (cursor == -1) {
                                if(listBaseResponse.getData() != null && listBaseResponse.getData().size() > 0) {
                                    shortVideoAdapter.addData(listBaseResponse.getData());
                                    mRootView.hideLoading();
                                } else {
                                    mRootView.hideLoading();
                                    mRootView.showMessage("暂无视频");
                                }
                            } else {
                                // For a later page, data is appended and the footer is reset. A
                                // null or empty page ends paging through loadMoreEnd(true).
                                if(listBaseResponse.getData() != null && listBaseResponse.getData().size() > 0) {
                                    shortVideoAdapter.addData(listBaseResponse.getData());
                                    shortVideoAdapter.loadMoreComplete();
                                }else
                                    shortVideoAdapter.loadMoreEnd(true);
                            }
                            // Taken from every successful reply, even an empty one. Unless the
                            // server returns -1, later replies go through the load-more branch.
                            cursor = listBaseResponse.getCursor();
                        }else{
                            // A failed reply leaves cursor unchanged, so a retry asks for the same
                            // page.
                            if (cursor == -1)
                                mRootView.showMessage(listBaseResponse.getMsg());
                            else
                                shortVideoAdapter.loadMoreFail();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                          // Only errors on the first page reach mRxErrorHandler. On later pages an
                          // error just marks the load-more footer failed.
                          if (cursor == -1) {
                              super.onError(t);
                          }else
                             shortVideoAdapter.loadMoreFail();
                    }
                });
    }

    public void loadMore() {
        // Nothing is requested while feedsList is null or empty.
        if (feedsList == null || feedsList.size() == 0) return;
        // A cursor of 0 means no further page, so the footer ends without a network call.
        if (cursor == 0)
            shortVideoAdapter.loadMoreEnd();
        else
            requestFeedsSuggested();
    }

    /**
     * Sends the id under the key indexId. Errors go to mRxErrorHandler.
     */
    public void requestPraiseFire(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("indexId", id);
        mModel.praiseFire(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.getSuccess()){
                            //点赞成功
                        }else{
                            //点赞失败
                        }
                    }
                });
    }
    /**
     * Sends the id under the key indexId, like requestPraiseFire.
     */
    public void requestPraiseCancel(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("indexId", id);
        mModel.praiseCancel(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.getSuccess()){
                            //取消成功
                        }else{
                            //取消失败
                        }
                    }
                });
    }

    /**
     * Sends userId under the key mediumId. The view always gets followSuccess: the server's flag,
     * or false after super.onError has passed the error to the handler.
     */
    public void reqestFollow(String userId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("mediumId", userId);
        mModel.follow(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                          mRootView.followSuccess(response.getSuccess());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.followSuccess(false);
                    }
                });
    }

    /**
     * Works like reqestFollow: shareSuccess receives the server's flag, or false after an error.
     */
    public void reqestShareFire(String mediumId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("mediumId", mediumId);
        mModel.shareFire(map).subscribeOn(Schedulers.io())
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
