/*
 * Pairs a feed list screen with a data source that loads a List of Feeds and fires or cancels
 * praise, each taking a string-keyed Map. The praise calls return a raw BaseResponse with no typed
 * payload. The View exposes only its Activity and a LoadPageView.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.Map;
import java.util.List;

public interface PersonalHomeDynamicallyContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        LoadPageView getLoadPageView();

        Activity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<Feeds>>> homeFeedsNewsList(Map<String, Object> hashMap);

        Observable<BaseResponse> praiseCancel(Map<String, Object> hashMap);

        Observable<BaseResponse> praiseFire(Map<String, Object> hashMap);
    }
}
