/*
 * Loads details for a finished order. getOrderDetail reads the id from the given OrderDetail and
 * sends it under "orderId" to the model. On the main thread it then either refreshes the view with
 * the returned data or shows the server's message.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.mvp.contract.OrderFinishContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 订单完成详情
 */
@ActivityScope
public class OrderFinishPresenter extends BasePresenter<OrderFinishContract.Model, OrderFinishContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public OrderFinishPresenter(OrderFinishContract.Model model, OrderFinishContract.View rootView) {
        super(model, rootView);
    }

    /**
     * orderDetail must not be null: getOrderId() is called on it on the caller's thread before any
     * request starts, and only its id is used.
     */
    public void getOrderDetail(OrderDetail orderDetail) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderDetail.getOrderId());
        // The request runs on the io scheduler, and the reply is handled on the main thread only
        // while the view lives.
        mModel.getOrderDetaile(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> {
                    // Loading is hidden on success, error or disposal; showLoading is not called
                    // here.
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetail>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetail> orderDetailBaseResponse) {
                        // On success the data is passed as is, so a null data field reaches
                        // refreshView. On failure the server's message is shown and the view is
                        // left unchanged.
                        if (orderDetailBaseResponse.getSuccess()) {
                            mRootView.refreshView(orderDetailBaseResponse.getData());
                        } else {
                            mRootView.showMessage(orderDetailBaseResponse.getMsg());
                        }
                    }
                });
    }
}
