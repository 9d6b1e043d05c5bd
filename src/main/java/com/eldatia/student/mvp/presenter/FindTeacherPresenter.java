/*
 * Follows a question order while the student waits for a teacher. It polls the order status every
 * 2 s, loads the order detail once a teacher accepts, closes the order with a chosen reason, runs
 * a 60-second countdown and builds the list of close reasons. Three fields carry shared state.
 * intervalDisposable lets the response handlers stop polling, distributeOrder makes sure
 * distribution is reported once, and countDownTimer is cancelled in onDestroy. Closing the order
 * posts to EventBus under the "orderType" tag so other subscribers learn the order was closed.
 */
package com.eldatia.student.mvp.presenter;

import android.os.CountDownTimer;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.mvp.contract.FindTeacherContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.model.entry.OrderStatusInfo;
import com.eldatia.student.mvp.model.entry.RejectOrderReason;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

@ActivityScope
public class FindTeacherPresenter extends BasePresenter<FindTeacherContract.Model, FindTeacherContract.View> {

    /**
     * Filled in after construction by field injection; every subscriber here uses it.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    CountDownTimer countDownTimer;

    /**
     * Paired with reason by index: id 102 goes with the first text, 103 with the second and 104
     * with the third. getRejectOrderReasonList walks reasonId's length, so reason needs at least
     * as many entries.
     */
    private int[] reasonId = {102, 103, 104};
    public String[] reason = {"题目问错了", "等待时间太久", "其他"};

    /**
     * Set in the polling subscriber's onSubscribe and disposed by a key 20 or -2 response or by a
     * polling error.
     */
    Disposable intervalDisposable;

    /**
     * Becomes true on the first key 10 response; no method here sets it back to false.
     */
    public boolean distributeOrder = false;

    @Inject
    public FindTeacherPresenter(FindTeacherContract.Model model, FindTeacherContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 每隔2s查询1次订单状态
     */
    public void reuqestTrackOrder(String studentPassportId, String orderId) {
        // The first poll fires after 2 s and then every 2 s. Each tick, on the main thread, starts
        // the radar and sends its own request without waiting for the last one, so responses may
        // overlap. Key 10 reports distribution, key 20 stops polling and loads the detail, and key
        // -2 stops polling, posts "-2" under "orderType" and closes the screen. Any other key keeps
        // polling.
        HashMap<String, Object> map = new HashMap<>();
        // One map instance is built here and reused by every poll, so each request sends the same
        // two keys.
        map.put("studentPassportId", studentPassportId);
        map.put("orderId", orderId);
        // Ticks come from the default scheduler for interval; observeOn moves each tick to the
        // main thread before the view is touched.
        Observable.interval(2, 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    mRootView.startRadar();
                    // Each request has its own subscription bound to the lifecycle. Disposing
                    // intervalDisposable stops new ticks, but requests already sent keep running
                    // until they finish or the screen goes.
                    mModel.trackOrder(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                            .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderStatusInfo>>(mRxErrorHandler) {
                                @Override
                                public void onNext(BaseResponse<OrderStatusInfo> orderStatusInfoBaseResponse) {
                                    if (orderStatusInfoBaseResponse.getSuccess()) {
                                        if (orderStatusInfoBaseResponse.getData().getKey() == 10) {
                                            // Repeated key 10 responses on later polls reach the
                                            // view only once because of this flag.
                                            if (!distributeOrder) {
                                                mRootView.distributeOrderSuccess();
                                                distributeOrder = true;
                                            }
                                        } else if (orderStatusInfoBaseResponse.getData().getKey() == 20) {
                                            // Null only before onSubscribe has run, which happens
                                            // before the first tick can fire.
                                            if (intervalDisposable != null) {
                                                intervalDisposable.dispose();
                                            }
                                            Timber.e("老师已经接单啦");
                                            // Uses the orderId that was passed to this method, not
                                            // one taken from the response.
                                            getOrderDetail(orderId);
                                        } else if (orderStatusInfoBaseResponse.getData().getKey() == -2) {
                                            if (intervalDisposable != null) {
                                                intervalDisposable.dispose();
                                            }
                                            mRootView.showMessage("老师拒绝接单，请您重新发送！");
                                            EventBus.getDefault().post(EldaTiaConstants.OrderType.CLOSE, "orderType");
                                            mRootView.killMyself();
                                        }
                                    } else {
                                        // A failed response shows the server msg, and polling goes
                                        // on with the next tick.
                                        mRootView.showMessage(orderStatusInfoBaseResponse.getMsg());
                                    }
                                }
                            });
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Long>(mRxErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored before any tick so that the response handlers and onError can
                        // stop polling.
                        intervalDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This receives only errors from the interval chain itself, including
                        // exceptions thrown in doOnNext; each request reports its own errors.
                        // super is not called, so mRxErrorHandler is skipped and a fixed message
                        // is shown instead.
                        if (intervalDisposable != null) {
                            //报错取消查询后不在进行查询
                            intervalDisposable.dispose();
                        }
                        mRootView.showMessage("查询订单网络异常");
                    }

                    // Left empty because each tick's work is done in doOnNext.
                    @Override
                    public void onNext(Long aLong) {

                    }
                });
    }

    /**
     * 获取订单详情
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
                    public void onNext(BaseResponse<OrderDetail> apiResBean) {
                        // A failed response or null data is ignored, and the view keeps its
                        // current detail.
                        if (apiResBean.getSuccess() && apiResBean.getData() != null) {
                            mRootView.refreshOrderDetail(apiResBean.getData());
                        }
                    }
                });
    }

    /**
     * 请求关单
     */
    public void requestOrderClose(String orderId, int reason) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // The reason is an id from getRejectOrderReasonList, such as 102.
        map.put("closedReason", reason);
        mModel.orderClose(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {

                    @Override
                    public void onNext(BaseResponse apiResBean) {
                        if (apiResBean.getSuccess()) {
                            Timber.e("关单成功");
                        } else {
                            Timber.e(apiResBean.getMsg());
                        }
                        // Posts "2" under the "orderType" tag and closes the screen whether or not
                        // the server reports success. A transport error skips onNext, so the
                        // screen stays open and the error goes to the handler.
                        EventBus.getDefault().post("2", "orderType");
                        mRootView.killMyself();
                    }


                });
    }

    public void startCountDown() {
        // This is the same 60-second, one-second countdown. For example, 30400 ms left shows 30.
        // A countdown started again replaces the old one, and onDestroy cancels it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The previous timer is cancelled first, so only one countdown ever ticks into the view.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mRootView != null) {
                    mRootView.countDownStart((int) millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if (mRootView != null) {
                    mRootView.countDownFinish();
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the countdown is cancelled here; polling and requests end through their lifecycle
        // bindings.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Builds a new list on every call, with one entry per id in reasonId order: 102, 103, 104.
     */
    public List<RejectOrderReason> getRejectOrderReasonList() {
        List<RejectOrderReason> list = new ArrayList<>();
        for (int i = 0; i < reasonId.length; i++) {
            RejectOrderReason rejectOrderReason = new RejectOrderReason();
            rejectOrderReason.setId(reasonId[i]);
            rejectOrderReason.setReason(reason[i]);
            list.add(rejectOrderReason);
        }
        return list;
    }
}
