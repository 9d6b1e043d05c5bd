/*
 * Pairs a screen with a data source that lists exchange minutes and places a payment.
 * exchangeMinute yields an ExchangeBar, and refreshPayTime takes an ArrayList of its nested
 * ExchangeMinute type. pay takes a string-keyed map and yields the WXPayReq that openWeiXin takes.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.ExchangeBar;
import com.eldatia.student.mvp.model.entry.WXPayReq;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

/**
 * 支付页面契约
 */
public interface PayContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void refreshPayTime(ArrayList<ExchangeBar.ExchangeMinute> minutes);

        void openWeiXin(WXPayReq wxPayReq);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse<ExchangeBar>> exchangeMinute();

        Observable<BaseResponse<WXPayReq>> pay(Map<String, Object> hashMap);
    }
}
