/*
 * Pairs a screen with a data source offering imRecord and hangup. Both take string-keyed parameter
 * maps and return a raw BaseResponse. The View reports a hang-up outcome through the boolean of
 * hangUpCallback.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

public interface ConnectingContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();
        void hangUpCallback(boolean isSuccess);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> imRecord(HashMap<String, Object> map);

        Observable<BaseResponse> hangup(HashMap<String, Object> map);
    }
}
