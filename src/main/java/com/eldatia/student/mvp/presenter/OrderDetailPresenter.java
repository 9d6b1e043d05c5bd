/*
 * Loads one order's details. requestOrderDetail puts the order id under "orderId" and runs the
 * model request on the io scheduler. It delivers the result on the main thread while the view
 * lives and passes the data to the view's refreshView.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.mvp.contract.OrderDetailContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.Model model, OrderDetailContract.View rootView) {
        super(model, rootView);
    }

    public void requestOrderDetail(String orderId){
        // A null orderId is still put in the map, since HashMap accepts null values.
        HashMap<String,Object> map=new HashMap<>();
        map.put("orderId",orderId);
        mModel.orderDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{mRootView.hideLoading();})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetail>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetail> baseResponse) {
                        // A failed response or missing data leaves the view as it was, with no
                        // message; stream errors go to mRxErrorHandler instead.
                        if(baseResponse.getSuccess()&&baseResponse.getData()!=null){
                            mRootView.refreshView(baseResponse.getData());
                        }
                    }
                });
    }
}
