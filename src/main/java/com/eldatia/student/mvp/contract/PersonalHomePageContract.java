/*
 * Pairs a screen with a data source that loads a PersonalHome and follows or unfollows, all taking
 * string-keyed maps. The PersonalHome from homeFeedsPage is the type refreshViewTop takes, while
 * follow and followCancel return a raw BaseResponse.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.PersonalHome;
import com.eldatia.student.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * ================================================
 * Description:个人主页契约类
 * ================================================
 */
public interface PersonalHomePageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void refreshViewTop(PersonalHome personalHome);

        /**
         * followSuccess and followCanselSuccess each take a boolean, giving the View one callback
         * per follow action.
         */
        void followSuccess(boolean isFollow);

        void followCanselSuccess(boolean isFollow);

        LoadPageView getLoadPageView();

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<PersonalHome>> homeFeedsPage(HashMap<String, Object> hashMap);

        Observable<BaseResponse> follow(HashMap<String, Object> hashMap);

        Observable<BaseResponse> followCancel(HashMap<String, Object> hashMap);
    }
}
