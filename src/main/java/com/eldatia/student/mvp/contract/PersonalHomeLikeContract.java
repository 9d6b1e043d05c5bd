/*
 * Pairs a feed list screen with a data source whose homeFeedsLikeList takes a string-keyed HashMap
 * and yields a BaseResponse wrapping a List of Feeds. The View exposes only its Activity and a
 * LoadPageView.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface PersonalHomeLikeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        LoadPageView getLoadPageView();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<List<Feeds>>> homeFeedsLikeList(HashMap<String, Object> hashMap);
    }
}
