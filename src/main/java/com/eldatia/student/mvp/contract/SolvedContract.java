/*
 * Pairs a screen with a data source that hangs up and reads order details, both from string-keyed
 * HashMaps. The OrderDetail from getOrderDetail is the type refreshOrderDetail takes. hangUp
 * returns a raw BaseResponse, and the View has a boolean hangUpCallback.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;

import io.reactivex.Observable;

import java.util.HashMap;

public interface SolvedContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void refreshOrderDetail(OrderDetail orderDetail);

        Activity getActivity();

        void hangUpCallback(boolean isSuccess);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> hangUp(HashMap<String, Object> map);
        Observable<BaseResponse<OrderDetail>> getOrderDetail(HashMap<String, Object> map);
    }
}
