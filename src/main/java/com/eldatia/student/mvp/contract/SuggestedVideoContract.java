/*
 * Defines the contract for a suggested-video feed. The Model half fetches the feed list and sends
 * like, collect, follow and share actions, each taking a key-value parameter map and returning an
 * RxJava Observable of BaseResponse. The View half receives follow and share results as booleans
 * and exposes its Activity.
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

/**
 * @Description 功能描述：精选视频
 */
public interface SuggestedVideoContract {

    interface Model extends IModel {
        /**
         * Only the feed list has a typed payload, a List of Feeds; the action calls below use a
         * raw BaseResponse, so their payload has no declared type.
         */
        Observable<BaseResponse<List<Feeds>>> suggestedList(HashMap<String, Object> params);
        /**
         * Praise and collect each come as a fire/cancel pair of separate calls rather than one
         * call with an on/off flag.
         */
        Observable<BaseResponse> praiseFire(HashMap<String, Object> params);
        Observable<BaseResponse> praiseCancel(HashMap<String, Object> params);
        Observable<BaseResponse> collectFire(HashMap<String, Object> params);
        Observable<BaseResponse> collectCancel(HashMap<String, Object> params);
        Observable<BaseResponse> follow(HashMap<String, Object> params);
        Observable<BaseResponse> shareFire(HashMap<String, Object> params);


    }

    interface View extends IView {
        void followSuccess(boolean isAttention);

        void shareSuccess(boolean isSuccess);

        Activity getActivity();
    }
}
