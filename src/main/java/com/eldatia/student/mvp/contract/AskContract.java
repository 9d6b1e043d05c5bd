/*
 * Pairs a screen with a data source that reads user info, creates an order and looks up an
 * unfinished order, each returning an Observable of BaseResponse. The OrderDetail from
 * getUnfinishedOrderInfo is the type showUnfinishedOrderDialog takes. creatOrder and
 * getUnfinishedOrderInfo both take a string-keyed parameter map, while getUserInfo takes none.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import java.util.HashMap;

public interface AskContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showUnfinishedOrderDialog(OrderDetail orderDetail);

        Activity getActivity();

        void getUploadAudio(String audioUrl,String playAudioPath);

        void refreshView();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<UserInfo>> getUserInfo();
        /*创建问题的订单*/
        Observable<BaseResponse<OrderDetail>> creatOrder(HashMap<String, Object> map);

        Observable<BaseResponse<OrderDetail>> getUnfinishedOrderInfo(HashMap<String, Object> map);
    }
}
