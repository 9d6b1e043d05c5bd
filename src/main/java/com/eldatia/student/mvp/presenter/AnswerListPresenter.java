/*
 * Loads a paged list of answers for a filter and keeps the adapter and an injected backing list in
 * step. With isFirst true, requestAnswerList resets the cursor and replaces the contents; with
 * isFirst false it appends a page. After each successful response the request's cursor is updated
 * from the response. loadMore reuses the stored request and stops once the cursor is 0. The
 * request object is shared state: it is kept in a field and changed in place.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.app.EldaTiaErrorHandleSubscriber;
import com.eldatia.student.mvp.contract.AnswerListContract;
import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.model.entry.AnswerFilterRequest;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.ui.adapter.AnswerListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AnswerListPresenter extends BasePresenter<AnswerListContract.Model, AnswerListContract.View> {
    @Inject
    AnswerListAdapter answerListAdapter;
    @Inject
    List<Answer> answerList;
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Starts as an empty request, then is replaced by whatever requestAnswerList receives,
     * including null.
     */
    private AnswerFilterRequest answerFilterRequest = new AnswerFilterRequest();

    @Inject
    public AnswerListPresenter(AnswerListContract.Model model, AnswerListContract.View rootView) {
        super(model, rootView);
    }

    public void requestAnswerList(boolean isFirst, AnswerFilterRequest answerFilterRequest) {
        // Stores the caller's object and not a copy, so the cursor updates below also change the
        // caller's request.
        this.answerFilterRequest = answerFilterRequest;
        if (isFirst && answerFilterRequest != null) {
            // Resetting before the call makes a first load drop any cursor left from earlier
            // paging. For example, a request left at cursor 42 is sent with -1.
            answerFilterRequest.setCursor(-1);
        }
        mModel.answerList(answerFilterRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new EldaTiaErrorHandleSubscriber<BaseResponse<List<Answer>>>(mRootView.getLoadViewPage()) {
                    @Override
                    public void onNext(BaseResponse<List<Answer>> response) {
                        if (response.getSuccess()) {
                            if (isFirst) {
                                // A non-empty first page goes into both the adapter and the
                                // backing list, and load-more is turned on again.
                                if (response.getData() != null && response.getData().size() > 0) {
                                    answerListAdapter.setNewData(response.getData());
                                    answerList.clear();
                                    answerList.addAll(response.getData());
                                    answerListAdapter.setEnableLoadMore(true);
                                    mRootView.hideLoading();
                                } else {
                                    // A null or empty first page clears the backing list and puts
                                    // the load page into its no-data state.
                                    answerListAdapter.setNewData(answerList);
                                    answerList.clear();
                                    mRootView.getLoadViewPage().loadNoData();

                                }
                            } else {
                                // A later page is appended to both the adapter and the backing
                                // list. This keeps the backing list's size valid for loadMore's
                                // non-empty check.
                                if (response.getData() != null && response.getData().size() > 0) {
                                    answerListAdapter.addData(response.getData());
                                    answerList.addAll(response.getData());
                                    answerListAdapter.loadMoreComplete();
                                } else {
                                    // A null or empty later page ends paging in the adapter.
                                    answerListAdapter.loadMoreEnd(true);
                                }
                            }
                            // Runs after both first and later pages, including empty ones; a null
                            // request is skipped. For example, a response cursor of 17 makes the
                            // next loadMore send 17, and a cursor of 0 makes it end paging
                            // instead.
                            if (answerFilterRequest != null) {
                                answerFilterRequest.setCursor(response.getCursor());
                            }
                        } else {
                            // When the response reports failure, a first load shows the server's
                            // message on the load page and a later page marks load-more as failed.
                            if (isFirst) {
                                mRootView.getLoadViewPage().loadNoData(response.getMsg());
                            } else {
                                answerListAdapter.loadMoreFail();
                            }
                        }
                    }

                    // Splits errors the same way: a first load uses the subscriber's default
                    // handling on the load page, and a later page only marks load-more as failed.
                    @Override
                    public void onError(Throwable t) {
                        if (isFirst) {
                            super.onError(t);
                        } else {
                            answerListAdapter.loadMoreFail();
                        }
                    }
                });

    }

    /**
     * Does nothing while the backing list is null or empty. With a null request or a cursor of 0
     * it ends paging; with any other cursor it asks for the next page using the stored request.
     */
    public void loadMore() {
        if (answerList != null && answerList.size() != 0) {
            if (answerFilterRequest != null && answerFilterRequest.getCursor() != 0) {
                requestAnswerList(false, answerFilterRequest);
            } else {
                answerListAdapter.loadMoreEnd(true);
            }
        }

    }

}
