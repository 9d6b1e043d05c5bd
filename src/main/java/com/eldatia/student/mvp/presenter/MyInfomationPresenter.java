/*
 * Drives the user's own profile screen: it uploads a local image file and then submits the
 * returned image address as a profile change. uploadAvatar runs the blocking upload through
 * ObsFileManager with fixed bucket and object key constants. On a "200" status it shows the image
 * and hands a UserInfo holding only that address to requestCommit with action "avatar".
 * requestCommit sends a UserInfo through the model and, on success, stores the returned user in
 * shared preferences and in the app component's extras under "userinfo", then posts it on the
 * EventBus tagged "myInfoUpdate" and picks a message by action. Both chains are bound to the
 * view's lifecycle and report stream errors through mRxErrorHandler.
 */
package com.eldatia.student.mvp.presenter;

import android.app.Activity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.app.manager.ObsFileManager;
import com.eldatia.student.mvp.contract.MyInformationContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.UploadResponse;
import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class MyInfomationPresenter extends BasePresenter<MyInformationContract.Model, MyInformationContract.View> {
    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor; both subscribers below are built with it.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public MyInfomationPresenter(MyInformationContract.Model model, MyInformationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The upload call is blocking inside subscribe, so it runs on the io scheduler. The screen is
     * taken on the calling thread, and the result is handed to the main thread only while the
     * screen lives.
     */
    public void uploadAvatar(final String filePath) {
        final Activity activity = mRootView.getActivity();
        Observable.create(new ObservableOnSubscribe<UploadResponse>() {
            @Override
            public void subscribe(ObservableEmitter<UploadResponse> e) throws Exception {
                // 页面关闭时上传被中断，此时的错误已无人接收，不再抛出
                try {
                    // The upload blocks this io thread until it returns, and its result is the
                    // only item emitted. Checked exceptions are not caught here; they leave
                    // subscribe, and Observable.create passes them to onError.
                    e.onNext(new ObsFileManager(activity).uploadFile(filePath, EldaTiaConstants.Obs.USER_BUCKET_NAME, EldaTiaConstants.Obs.HEAD_OBJECT_KEY));
                } catch (RuntimeException ex) {
                    e.tryOnError(ex);
                }
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UploadResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(UploadResponse baseResponse) {
                        if (baseResponse != null) {
                            // The literal comes first in the comparison, so a null status falls to
                            // the failure message rather than throwing.
                            if ("200".equals(baseResponse.getStatus())) {
                                mRootView.showAvatar(baseResponse.getMsg());
                                // The new UserInfo carries only the head image address, so the
                                // commit sends just that change; action "avatar" makes
                                // requestCommit show the image again along with the success
                                // message.
                                UserInfo userInfo = new UserInfo();
                                userInfo.setHeadImagePage(baseResponse.getMsg());
                                requestCommit(userInfo, "avatar");
                            } else {
                                mRootView.showMessage("头像修改失败，请稍后重试");
                            }
                        } else {
                            mRootView.showMessage("修改失败，请检查网络后重试！");
                        }
                    }
                });
    }

    /**
     * A null userInfo does nothing: no request, no loading indicator, no message. Only the actions
     * "avatar" and "birthday" get a success message; any other action stores the result silently.
     */
    public void requestCommit(UserInfo userInfo, String action) {
        if (userInfo != null) {
            // The two subscribeOn calls split the work. Subscription travels upstream, so the
            // outer mainThread call runs doOnSubscribe and showLoading on the main thread, and the
            // inner io call runs the model request. doFinally hides loading after success, error
            // or disposal.
            mModel.commit(userInfo)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable ->
                            mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() ->
                            mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mRxErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<UserInfo> baseResponse) {
                            if (baseResponse != null) {
                                if (baseResponse.getSuccess()) {
                                    // The returned user, not the one sent, is stored in shared
                                    // preferences and in the app component's extras, then posted
                                    // so subscribers to "myInfoUpdate" can refresh.
                                    CommonUtils.setShareForEntry(mRootView.getActivity(), EldaTiaConstants.SharePre.USER, baseResponse.getData());
                                    ArmsUtils.obtainAppComponentFromContext(mRootView.getActivity()).extras().put("userinfo",baseResponse.getData());
                                    EventBus.getDefault().post(baseResponse.getData(),"myInfoUpdate");
                                    if ("avatar".equals(action)) {
                                        // The image shown is the address taken from the request,
                                        // not from the returned data.
                                        mRootView.showAvatar(userInfo.getHeadImagePage());
                                        mRootView.showMessage("头像修改成功！");
                                    } else if ("birthday".equals(action)) {
                                        mRootView.showMessage("生日修改成功！");
                                    }
                                } else {
                                    // A failed response shows the server's own message.
                                    mRootView.showMessage(baseResponse.getMsg());
                                }
                            } else {
                                mRootView.showMessage("登录失败，请检查网络后重试！");
                            }
                        }
                    });
        }
    }
}
