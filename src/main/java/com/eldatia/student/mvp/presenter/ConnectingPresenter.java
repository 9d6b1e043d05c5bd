/*
 * Reports IM call events for an order to the server. requestHangUp sends the order id, a fixed
 * imType of 1, an upload flag and a nested timeSpan map. It then tells the view through
 * hangUpCallback whether the hang-up succeeded, including after a transport error. requestImRecord
 * sends a call name and time for the order and only logs success. Both requests run on the io
 * scheduler, deliver on the main thread, are bound to the view's lifecycle and send errors to
 * mErrorHandler.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.mvp.contract.ConnectingContract;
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
public class ConnectingPresenter extends BasePresenter<ConnectingContract.Model, ConnectingContract.View> {

    /**
     * Injected into the field after construction by ConnectingPresenter_MembersInjector.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ConnectingPresenter(ConnectingContract.Model model, ConnectingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * orderDetail must be non-null because its order id is read at once. The start and end times
     * go out as decimal strings, so startTime 1500 is sent as "1500".
     */
    public void requestHangUp(OrderDetail orderDetail, long startTime, long endTime, String info) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderDetail.getOrderId());
        map.put("imType", 1);
        map.put("uploadCallbackStatus", true);
        HashMap<String, String> timeMap = new HashMap<>();
        timeMap.put("startTime", String.valueOf(startTime));
        timeMap.put("endTime", String.valueOf(endTime));
        // HashMap accepts a null info, so a null value is put into the map without an error here.
        timeMap.put("info", info);
        // Nests the three time entries under one "timeSpan" key rather than placing them at the
        // top level.
        map.put("timeSpan", timeMap);
        mModel.hangup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse apiResBean) {
                        // Unless the lifecycle binding disposes the request first, the view gets
                        // exactly one hangUpCallback per request: true here, false on a failed
                        // response or an error.
                        if (apiResBean.getSuccess()) {
                            Timber.e("调用挂断接口成功!");
                            mRootView.hangUpCallback(true);
                        } else {
                            mRootView.showMessage(apiResBean.getMsg());
                            mRootView.hangUpCallback(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super reports the error through mErrorHandler first; only then is the
                        // view told the hang-up failed.
                        super.onError(t);
                        mRootView.hangUpCallback(false);
                    }
                });
    }

    public void requestImRecord(OrderDetail orderDetail, String callNumber, long callTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderDetail.getOrderId());
        map.put("imType", 1);
        map.put("imName", callNumber);
        // Unlike the hang-up times, callTime is put in as a number and not converted to a string.
        map.put("currTime", callTime);
        mModel.imRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse apiResBean) {
                        // An unsuccessful response is dropped without a message to the user.
                        if (apiResBean.getSuccess()) {
                            Timber.e("调用ImRecord接口成功!");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates, so errors are handled exactly as they would be without
                        // the override.
                        super.onError(t);
                    }
                });
    }

}
