/*
 * Polls an order's status until the model reports it answered, then loads the order detail into
 * the activity view; it also closes orders. Every request runs on the io scheduler, delivers on
 * the main thread and is bound to the view's lifecycle. Failures go to the injected RxErrorHandler
 * unless a subscriber overrides onError. The timer handle in intervalDisposable is shared by the
 * outer timer callbacks and by each poll's callbacks.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.mvp.contract.SolvingContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.model.entry.OrderStatusInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

@ActivityScope
public class SolvingPresenter extends BasePresenter<SolvingContract.Model, SolvingContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;
  @Inject
    public SolvingPresenter(SolvingContract.Model model, SolvingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Holds only one timer. It is set in onSubscribe, before the first tick, so every stop path
     * can dispose it, and a second call to reuqestTrackOrder replaces it.
     */
    Disposable intervalDisposable;
    public void reuqestTrackOrder(final String orderId) {

        // Built once per call and reused by every tick, so each poll sends the same orderId.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

         // The first tick comes after two seconds and then one comes every two seconds. Each tick
         // starts its own trackOrder request, and the tick value is unused.
         Observable.interval(2, 2, TimeUnit.SECONDS)
                .doOnNext(aLong ->
                        mModel.trackOrder(map).subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderStatusInfo>>(mRxErrorHandler) {
                            @Override
                            public void onNext(BaseResponse<OrderStatusInfo> response) {
                                if (response.getSuccess()){
                                    // Only success with non-null data whose key is 30 stops the
                                    // timer and fetches the detail. Any other key leaves polling
                                    // running.
                                    if(response.getData() != null && response.getData().getKey() == 30){//老师已经解答完成
                                         if(intervalDisposable != null)
                                             intervalDisposable.dispose();
                                        getOrderDetail(orderId);
                                        Timber.e("老师已经解答完成啦");
                                    }
                                }else{
                                    // A failed response stops polling and only logs the message.
                                    if(intervalDisposable != null)
                                        intervalDisposable.dispose();
                                    Timber.e(response.getMsg());
                                }

                            }

                            @Override
                            public void onError(Throwable t) {
                                // An error in one poll stops the whole timer. super.onError is not
                                // called, so mRxErrorHandler never sees it.
                                if(intervalDisposable != null)
                                    intervalDisposable.dispose();
                                Timber.e("查询订单网络异常");
                            }
                        }))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Long>(mRxErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        intervalDisposable = d;
                    }

                    @Override
                    public void onNext(Long o) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached only if the timer stream itself fails, for example when the
                        // doOnNext lambda throws.
                        if(intervalDisposable != null)
                        intervalDisposable.dispose();
                        Timber.e("查询订单网络异常");
                    }
                });
    }


    /**
     * Fetches the order once. The view is refreshed only when the response succeeds with non-null
     * data.
     */
    public void getOrderDetail(final String orderId){

        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        mModel.getOrderDetail(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetail>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetail> response) {
                        if(response.getSuccess() && response.getData() != null)
                            mRootView.refreshOrderDetail(response.getData());
                    }
                });

    }

    /**
     * On any response, success or not, it logs, posts "2" on the default EventBus under tag
     * "orderType", then calls killMyself. An error only reaches mRxErrorHandler, so the view stays
     * open.
     */
    public void requestOrderClose(final String orderId, final int closedReason){

        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("closedReason", closedReason);

        mModel.orderClose(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if(response.getSuccess()){
                            Timber.e("关单成功");
                        }else{
                            Timber.e(response.getMsg());
                        }
                        EventBus.getDefault().post("2", "orderType");
                        mRootView.killMyself();
                    }
                });

    }

}
