/*
 * Pairs a short video screen with a data source for a feed list and for praise, collect, follow
 * and share actions, each taking a string-keyed HashMap. Only homeFeedsLikeList carries a typed
 * payload, a List of Feeds, while the action calls return a raw BaseResponse. The View reports
 * only follow and share results, each as a boolean.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.Feeds;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface ShortVideoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void followSuccess(boolean isSuccess);
        void shareSuccess(boolean isSuccess);

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<Feeds>>> homeFeedsLikeList(HashMap<String, Object> map);

        Observable<BaseResponse> praiseFire(HashMap<String, Object> map);

        Observable<BaseResponse> praiseCancel(HashMap<String, Object> map);


        Observable<BaseResponse> collectFire(HashMap<String, Object> map);

        Observable<BaseResponse> collectCancel(HashMap<String, Object> map);

        Observable<BaseResponse> follow(HashMap<String, Object> map);

        Observable<BaseResponse> shareFire(HashMap<String, Object> map);
    }
}
