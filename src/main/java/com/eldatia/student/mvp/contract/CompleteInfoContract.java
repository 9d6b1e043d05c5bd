/*
 * Pairs a screen with a data source whose commit sends a UserInfo and yields a BaseResponse
 * wrapping a UserInfo. The View also has countdown start and finish callbacks, with countDownStart
 * taking an int, and showAvatar, which takes the avatar as a String.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

/**
 * 完善信息页面契约类
 */
public interface CompleteInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void countDownFinish();
        void countDownStart(int time);

        Activity getActivity();

        void showAvatar(String avatar);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<UserInfo>> commit(UserInfo userInfo);
    }
}
