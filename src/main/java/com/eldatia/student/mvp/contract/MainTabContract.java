/*
 * Pairs a main tab screen with a data source for user info, a killed call and an upgrade check,
 * none of which takes parameters. The AppUpgrade from appUpgrade is the type showUpgradePop takes,
 * while killed returns a raw BaseResponse.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.AppUpgrade;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

public interface MainTabContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void showUpgradePop(AppUpgrade upgrade);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<UserInfo>> getUsetInfo();

        Observable<BaseResponse> killed();

        Observable<BaseResponse<AppUpgrade>> appUpgrade();
    }
}
