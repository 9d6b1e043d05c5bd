/*
 * Pairs a screen with a data source that tracks order status, reads order details and closes an
 * order. trackOrder takes a plain Map and yields an OrderStatusInfo rather than an OrderDetail,
 * while the other two take HashMaps. Unlike every other View in these contracts, this one has no
 * getActivity, only progress controls and refreshOrderDetail.
 */
package com.eldatia.student.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.model.entry.OrderStatusInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public interface SolvingContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void startProgeress();
        void stopProgeress();
        void setProgeressDuration(long Duration);

        void refreshOrderDetail(OrderDetail orderDetail);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /*查询订单状态*/
        Observable<BaseResponse<OrderStatusInfo>> trackOrder(Map<String, Object> map);

        /*查询订单详情*/
        Observable<BaseResponse<OrderDetail>> getOrderDetail(HashMap<String, Object> map);

        Observable<BaseResponse> orderClose(HashMap<String, Object> map);
    }
}
