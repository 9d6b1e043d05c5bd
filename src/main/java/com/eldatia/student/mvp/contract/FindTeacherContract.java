/*
 * Pairs a screen that waits on an order with a data source that reads order details, closes an
 * order and tracks its status. The View exposes countdown, radar start and stop, and order refresh
 * callbacks. The OrderDetail from getOrderDetail is the type refreshOrderDetail takes. trackOrder
 * alone takes a plain Map rather than a HashMap.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.model.entry.OrderStatusInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public interface FindTeacherContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void countDownFinish();
        void countDownStart(int seconds);

        Activity getActivity();
        void distributeOrderSuccess();
       /*刷新订单信息*/
        void refreshOrderDetail(OrderDetail orderDetail);

        //开始雷达
        void startRadar();
        //停止雷达
        void stopRader();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<OrderDetail>> getOrderDetail(HashMap<String, Object> map);

        /**
         * Returns a raw BaseResponse, so closing an order yields no typed payload.
         */
        Observable<BaseResponse> orderClose(HashMap<String, Object> map);

        /**
         * It returns OrderStatusInfo, not a full OrderDetail.
         */
        Observable<BaseResponse<OrderStatusInfo>> trackOrder(Map<String, Object> map);

    }
}
