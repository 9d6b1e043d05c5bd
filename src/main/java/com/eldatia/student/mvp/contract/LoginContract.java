/*
 * Pairs a login screen with a data source that requests a verification code and logs in, both from
 * string-to-string maps, with the login yielding a BaseResponse of UserInfo. bindWeChat and bindQQ
 * return void, so they give no Observable to track.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void countDownFinish();
        void countDownStart(int time);

        Activity getActivity();

        RxPermissions getRxPermissions();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> getVerifycode(Map<String, String> map);
        Observable<BaseResponse<UserInfo>> login(Map<String, String> map);

        void bindWeChat();
        void bindQQ();
    }
}
