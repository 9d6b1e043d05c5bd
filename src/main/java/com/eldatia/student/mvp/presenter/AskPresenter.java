/*
 * Drives the ask screen: it builds request maps from the view's input, sends them through the
 * model on an io thread and hands results back to the view on the main thread. Creating an order
 * opens FindTeacherActivity with the returned order detail. The unfinished-order check shows a
 * dialog only when the server returns an order. Fetching user info stores the user in shared
 * preferences and in the app component's extras before refreshing the view, and audio upload runs
 * ObsFileManager off the main thread. Every request reports errors to the injected mErrorHandler
 * through ErrorHandleSubscriber.
 */
package com.eldatia.student.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.app.manager.ObsFileManager;
import com.eldatia.student.mvp.contract.AskContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.ImageItem;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.model.entry.UploadResponse;
import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.mvp.ui.activity.FindTeacherActivity;
import com.eldatia.student.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@FragmentScope
public class AskPresenter extends BasePresenter<AskContract.Model, AskContract.View> {

    /**
     * Set by the members injector after construction, so it is still null inside the constructor
     * and only usable from the request methods.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AskPresenter(AskContract.Model model, AskContract.View rootView) {
        super(model, rootView);
    }

    /**
     * askImgList is reduced to its URL strings, and a null or empty voice path is sent as "". On
     * success the returned OrderDetail travels to FindTeacherActivity as the "orderDetail" extra.
     * On a server-side failure only the response message is shown.
     */
    public void requesCreateOrder(String studentPassportId, String gradeValue, String subjectValue, List<ImageItem> askImgList, String askVoice, long askVoiceTimeSpan) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentPassportId", studentPassportId);//用户ID
        map.put("askImgList", getImageUrlList(askImgList));//题目地址地址
        map.put("gradeValue", gradeValue);//年级
        map.put("subjectValue", subjectValue);//学科
        map.put("askVoice", TextUtils.isEmpty(askVoice) ? "" : askVoice);//问题语音地址
        map.put("askVoiceTimeSpan", askVoiceTimeSpan);//问题语音时长

        // showLoading fires on subscribe, and doFinally runs hideLoading on success, error or
        // disposal, so every end path clears the indicator.
        mModel.creatOrder(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetail> data) {
                        if (data.getSuccess()) {
                            Intent intent = new Intent(mRootView.getActivity(), FindTeacherActivity.class);
                            intent.putExtra("orderDetail", data.getData());
                            mRootView.launchActivity(intent);
                        } else {
                            mRootView.showMessage(data.getMsg());
                        }
                    }

                });
    }


    /**
     * Runs without a loading indicator. The dialog appears only when the call succeeds and carries
     * data; a success with null data, or a failure response, stays silent.
     */
    public void requestUnfinishedOrderInfo(String studentPassportId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentPassportId", studentPassportId);//用户ID
        mModel.getUnfinishedOrderInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<OrderDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<OrderDetail> data) {
                        if (data.getSuccess() && data.getData() != null) {
                            mRootView.showUnfinishedOrderDialog(data.getData());
                        }
                    }

                });
    }

    /**
     * 获取用户详情
     */
    public void requestUserInfo() {
        // hideLoading is called inside both onNext and onError rather than in doFinally, so each
        // completion path clears the indicator itself.
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> data) {
                        if (data.getSuccess()) {
                            // The same user goes to shared preferences under SharePre.USER and to
                            // the app component's extras under "userinfo", so later reads from
                            // either source see this user before the view refreshes.
                            CommonUtils.setShareForEntry(mRootView.getActivity(), EldaTiaConstants.SharePre.USER, data.getData());
                            ArmsUtils.obtainAppComponentFromContext(mRootView.getActivity()).extras().put("userinfo", data.getData());
                            mRootView.refreshView();
                        } else {
                            mRootView.showMessage(data.getMsg());
                        }
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The throwable reaches mErrorHandler first, and only then is the
                        // indicator hidden.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 上传音频文件
     */
    public void uploadAudio(String filePath) {
        // Wraps the blocking multipart upload in an Observable so that it runs on an io thread.
        // The emitter sends the single UploadResponse returned by ObsFileManager for the audio
        // bucket and object key.
        Observable.create(new ObservableOnSubscribe<UploadResponse>() {
            @Override
            public void subscribe(ObservableEmitter<UploadResponse> emitter)  throws Exception {
                emitter.onNext(new ObsFileManager(mRootView.getActivity()).multipartUploadFile(filePath, EldaTiaConstants.Obs.ASK_AUDIO_BUCKET_NAME, EldaTiaConstants.Obs.ASK_AUDIO_OBJECT_KEY));
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<UploadResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UploadResponse data) {
                        // Status is compared as the string "200". Only on that status do the
                        // response message and the local filePath go to getUploadAudio; any other
                        // status is only logged.
                        if ("200".equals(data.getStatus())) {
                            Timber.e(data.getMsg());
                            mRootView.getUploadAudio(data.getMsg(), filePath);
                            Timber.e("语音上传成功");
                        } else {
                            Timber.e("语音上传失败");
                        }
                    }
                });
    }

    /**
     * Maps each image to its URL in the same order, so an empty list gives an empty list. The
     * argument must not be null, because the loop iterates it directly.
     */
    public List<String> getImageUrlList(List<ImageItem> imgUrlList) {
        List<String> list = new ArrayList<>();

        for (ImageItem item : imgUrlList) {
            list.add(item.getUrl());
        }

        return list;
    }
}
