/*
 * Pairs a screen with a data source whose getOrderDetaile takes a string-keyed parameter map and
 * yields a BaseResponse wrapping an OrderDetail, the same type that refreshView on the View
 * accepts.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OrderFinishContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void refreshView(OrderDetail orderDetail);

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<OrderDetail>> getOrderDetaile(HashMap<String, Object> map);
    }
}
