/*
 * Loads one author's feed list page by page using a cursor returned by the server, and sends like
 * and unlike requests for single items. requestFeedsNewsList sends authorId and the stored cursor.
 * While the cursor is still -1, the reply is treated as the first page: it fills the adapter or
 * sets the view's empty or error state. Later replies append to the adapter and complete, end or
 * fail its load-more state. Only a successful reply replaces the cursor. loadMore uses the cursor
 * to stop without a request, and uses the injected feedsList to check whether a first page exists.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.app.EldaTiaErrorHandleSubscriber;
import com.eldatia.student.mvp.contract.PersonalHomeDynamicallyContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.ui.adapter.PersonalHomeDynamicallyAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 个人详情动态列表Presenter
 */
@FragmentScope
public class PersonalHomeDynamicallyPresenter extends BasePresenter<PersonalHomeDynamicallyContract.Model, PersonalHomeDynamicallyContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;
    @Inject
    PersonalHomeDynamicallyAdapter personalHomeDynamicallyAdapter;
    @Inject
    List<Feeds> feedsList;
    //游标,-1 表示首次请求,0 表示没有更多数据
    private long cursor = -1;

    @Inject
    public PersonalHomeDynamicallyPresenter(PersonalHomeDynamicallyContract.Model model, PersonalHomeDynamicallyContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取个人详情动态列表
     */
    public void requestFeedsNewsList(String authorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("authorId", authorId);
        // The cursor is read when the request is built and changes only in onNext. A second call
        // made before the first reply arrives therefore sends the same cursor.
        map.put("cursor", cursor);
        mModel.homeFeedsNewsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new EldaTiaErrorHandleSubscriber<BaseResponse<List<Feeds>>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<List<Feeds>> response) {
                        if (response.getSuccess()) {
                            // The branch depends on the cursor before it is updated below.
                            // Example: with cursor -1, a reply of 10 items fills the adapter and
                            // hides loading. A reply of 0 items or null shows a fixed no-data
                            // message instead.
                            if (cursor == -1) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    //首次请求加载正常数据
                                    personalHomeDynamicallyAdapter.addData(response.getData());
                                    mRootView.hideLoading();
                                } else {
                                    mRootView.getLoadPageView().loadNoData("\u8be5\u7528\u6237\u6ca1\u6709\u53d1\u5e03\u8fc7\u52a8\u6001");
                                }
                            } else {
                                //加载更多:有数据则追加,否则结束加载
                                if (response.getData() != null && response.getData().size() > 0) {
                                    personalHomeDynamicallyAdapter.addData(response.getData());
                                    // After appending, the adapter's load-more state is completed
                                    // so it can ask for the next page.
                                    personalHomeDynamicallyAdapter.loadMoreComplete();
                                } else {
                                    // An empty or null later page ends load-more. The true flag is
                                    // passed to the adapter unchanged.
                                    personalHomeDynamicallyAdapter.loadMoreEnd(true);
                                }
                            }
                            // Example: a first reply with cursor 25 makes the next loadMore send
                            // 25. A reply cursor of 0 makes loadMore stop without a request. If a
                            // reply returns -1, the next reply is handled as a first page again.
                            cursor = response.getCursor();
                        } else {
                            //首次请求出错
                            if (cursor == -1) {
                                // A failed first page shows the server's message in the load
                                // page's no-data state rather than an empty list.
                                mRootView.getLoadPageView().loadNoData(response.getMsg());
                            } else {
                                //加载更多的异常回调
                                personalHomeDynamicallyAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A stream error on the first page goes to the subscriber's default
                        // handling for the load page. On later pages only the adapter's load-more
                        // is marked failed, and the items already shown are left alone.
                        if (cursor == -1) {
                            super.onError(t);
                        } else {
                            //加载更多的异常回调
                            personalHomeDynamicallyAdapter.loadMoreFail();
                        }
                    }
                });

    }

    /**
     * 加载更多
     */
    public void loadMore(String authorId) {
        //列表为空时不加载更多
        if (feedsList == null || feedsList.size() == 0) {
            return;
        }
        // Ends paging locally instead of sending another request.
        if (cursor == 0) {
            personalHomeDynamicallyAdapter.loadMoreEnd();
            return;
        }
        // If the cursor is still -1 at this point, the reply is handled as a first page.
        requestFeedsNewsList(authorId);
    }

    /**
     * 消息点赞
     */
    public void requestPraiseFire(String indexId) {
        Map<String, Object> map = new HashMap<>();
        map.put("indexId", indexId);

        // Errors go to mRxErrorHandler rather than the load-page subscriber, so a failed like does
        // not change the page's load state.
        mModel.praiseFire(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getSuccess()) {

                        }
                    }
                });
    }

    /**
     * 消息取消赞
     */
    public void requestPraiseCancel(String indexId) {
        Map<String, Object> map = new HashMap<>();
        map.put("indexId", indexId);

        // Same as requestPraiseFire but calls the cancel endpoint, with the same indexId key and
        // the same error routing.
        mModel.praiseCancel(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getSuccess()) {

                        }
                    }
                });
    }
}
