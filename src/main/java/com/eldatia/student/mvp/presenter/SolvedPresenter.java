/*
 * Fetches an order's detail for the view and submits a hang-up record for that order. Both run as
 * io-scheduler requests delivered on the main thread and bound to the view's lifecycle.
 * getOrderDetail passes on only a successful response that carries data. requestHangUp reports
 * every outcome to hangUpCallback, so the view learns whether the hang-up succeeded.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.mvp.contract.SolvedContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class SolvedPresenter extends BasePresenter<SolvedContract.Model, SolvedContract.View> {
    /**
     * Used by the default ErrorHandleSubscriber handling for transport failures in both requests.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public SolvedPresenter(SolvedContract.Model model, SolvedContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 请求订单详情信息
     */
    public void getOrderDetail(String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        mModel.getOrderDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetail>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetail> baseResponse) {
                        // A rejected response, or one with null data, is dropped without notice.
                        // Transport errors get only the default handling.
                        if (baseResponse.getSuccess() && baseResponse.getData() != null) {
                            mRootView.refreshOrderDetail(baseResponse.getData());
                        }
                    }
                });
    }

    /**
     * 处理挂单请求
     */
    public void requestHangUp(OrderDetail orderDetail, long startTime, long endTime, String introduction) {
        // orderDetail must be non-null, because its order id is read while the body is built. The
        // body carries the order id, a fixed uploadCallbackStatus of true, and a nested timeSpan
        // map.
        HashMap<String, Object> map = new HashMap<>();
        //订单id
        map.put("orderId", orderDetail.getOrderId());
        //结束回调状态
        map.put("uploadCallbackStatus", true);
        //挂单数据
        HashMap<String, String> timeSpan = new HashMap<>();
        // Times are sent as decimal strings of the given longs, so 1500 becomes "1500"; the unit
        // is whatever the caller passes.
        timeSpan.put("startTime", String.valueOf(startTime));
        timeSpan.put("endTime", String.valueOf(endTime));
        timeSpan.put("info", introduction);
        map.put("timeSpan", timeSpan);
        mModel.hangUp(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getSuccess()) {
                            Timber.e("调用挂断接口成功!");
                            mRootView.hangUpCallback(true);
                        } else {
                            // A rejected request shows the server's message before failure is
                            // reported.
                            mRootView.showMessage(response.getMsg());
                            mRootView.hangUpCallback(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Default handling runs first, and then the view gets false. Network and
                        // server failures therefore both end in hangUpCallback(false).
                        super.onError(t);
                        mRootView.hangUpCallback(false);
                    }
                });
    }
}
