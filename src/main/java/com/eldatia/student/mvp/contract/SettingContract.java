/*
 * Pairs a settings screen with a data source for logout and an upgrade check, neither taking
 * parameters. appUpgrade yields the AppUpgrade that showUpgradePop takes, and the logout on the
 * View is separate from the logout Observable on the Model.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.AppUpgrade;
import com.eldatia.student.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

public interface SettingContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void logout();


        Activity getActivity();

        void showUpgradePop(AppUpgrade upgrade);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> logout();

        Observable<BaseResponse<AppUpgrade>> appUpgrade();
    }
}
