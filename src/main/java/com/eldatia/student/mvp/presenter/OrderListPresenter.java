/*
 * Fetches a paged order list with a cursor and feeds each page into orderListAdapter.
 * requestOrderList sends the current cursor; on a successful response it appends the items,
 * updates the page or the load-more footer, and stores the response's cursor for the next call.
 * The cursor also decides where failures show: while it is -1 they go to the load view page,
 * afterwards to the adapter's load-more footer. loadMore skips the request once the cursor is 0.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.app.EldaTiaErrorHandleSubscriber;
import com.eldatia.student.mvp.contract.OrderListContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderList;
import com.eldatia.student.mvp.ui.adapter.OrderListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class OrderListPresenter extends BasePresenter<OrderListContract.Model, OrderListContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;
    @Inject
    List<OrderList> orderList;
    @Inject
    OrderListAdapter orderListAdapter;
    /**
     * Only a successful response changes it, so after a failure the next call asks for the same
     * page again.
     */
    private long cursor = -1;  //分页游标，-1 表示首页，0 表示没有更多

    @Inject
    public OrderListPresenter(OrderListContract.Model model, OrderListContract.View rootView) {
        super(model, rootView);
    }

    public void requestOrderList() {
        HashMap<String,Object> map=new HashMap<>();
        // The cursor is sent as a long under "cursor"; -1 asks for the first page.
        map.put("cursor", cursor);
        mModel.orderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new EldaTiaErrorHandleSubscriber<BaseResponse<List<OrderList>>>(mRootView.getLoadViewPage()) {
                    @Override
                    public void onNext(BaseResponse<List<OrderList>> response) {
                        if (response.getSuccess()) {
                            // Example: the first call sends -1, and a reply with three orders and
                            // cursor 42 adds them and hides loading. The next loadMore sends 42,
                            // and if that reply carries cursor 0, the following loadMore ends the
                            // list without a request.
                            if (cursor == -1) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    orderListAdapter.addData(response.getData());
                                    mRootView.hideLoading();
                                } else {
                                    // An empty first page shows the no-data state instead of
                                    // hiding loading.
                                    mRootView.getLoadViewPage().loadNoData();
                                }
                            } else {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    orderListAdapter.addData(response.getData());
                                    orderListAdapter.loadMoreComplete();
                                } else {
                                    // An empty later page marks the end of the list in the footer.
                                    orderListAdapter.loadMoreEnd();
                                }
                            }
                            // Stored even when the page was empty.
                            cursor =response.getCursor();
                        } else {
                            // A failed first page shows the server's message in the no-data state;
                            // a failed later page only marks the footer as failed.
                            if (cursor == -1) {
                                mRootView.getLoadViewPage().loadNoData(response.getMsg());
                            } else {
                                orderListAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the first page's errors reach super.onError and the load page;
                        // later pages just mark the footer failed and keep the list already shown.
                        if (cursor == -1) {
                            super.onError(t);
                        } else {
                            orderListAdapter.loadMoreFail();
                        }
                    }
                });
    }

    public void loadMore() {
        // Cursor 0 means the server reported no more pages, so the footer is ended without a
        // request. Any other value, including -1 before the first page, requests the page it
        // names.
        if (cursor == 0) {
            orderListAdapter.loadMoreEnd();
        } else {
            requestOrderList();

        }
    }
}
