/*
 * Backs a profile-completion screen with three actions: submit the user info, upload an avatar
 * image, and run a 60-second countdown, each reporting through the injected view. The two network
 * actions work the same way. They do their work on the io scheduler, deliver results on the main
 * thread and are bound to the view's lifecycle, so results stop once the screen is gone. Both send
 * errors to mErrorHandler through ErrorHandleSubscriber. That field is filled by field injection
 * after construction, so it must be set before requestCommit or uploadAvatar is called.
 */
package com.eldatia.student.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.app.manager.ObsFileManager;
import com.eldatia.student.mvp.contract.CompleteInfoContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.UploadResponse;
import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.mvp.ui.activity.MainTabActivity;
import com.eldatia.student.utils.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * 等级完善信息
 */

@ActivityScope
public class CompleteInfoPresenter extends BasePresenter<CompleteInfoContract.Model, CompleteInfoContract.View> {

    /**
     * Assigned by CompleteInfoPresenter_MembersInjector after the constructor has run, so it is
     * still null inside the constructor; both request subscribers share it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Each startCountDown call stores its newly started timer here, replacing the reference to any
     * earlier one.
     */
    CountDownTimer countDownTimer;

    @Inject
    public CompleteInfoPresenter(CompleteInfoContract.Model model, CompleteInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A null userInfo returns at once: no request is made and no loading indicator is shown.
     */
    public void requestCommit(UserInfo userInfo) {
        if (userInfo != null) {
            mModel.commit(userInfo).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        // Shows the loading indicator when the chain is subscribed, before the
                        // request itself runs.
                        mRootView.showLoading();
                    }).observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        // doFinally hides the indicator in every outcome: success, error, or
                        // disposal by the lifecycle binding.
                        mRootView.hideLoading();
                    }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {
                        @Override
                        public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
                            // On an unsuccessful response only the server's msg is shown, and the
                            // user stays on this screen to try again.
                            if (userInfoBaseResponse.getSuccess()) {
                                mRootView.showMessage("完善信息成功");
                                // The main tab screen is started before this one finishes itself,
                                // so the user lands there after a successful commit.
                                mRootView.launchActivity(new Intent(mRootView.getActivity(), MainTabActivity.class));
                                mRootView.killMyself();
                            } else {
                                mRootView.showMessage(userInfoBaseResponse.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * Resolves the file path from the Uri on the calling thread, then uploads on the io scheduler
     * to the "userinfo/head/" prefix. Status "200" passes the response msg to showAvatar; any other
     * status tells the user the change failed. The result is dropped once the screen is gone.
     */
    public void uploadAvatar(Uri uri) {
        final String filePath = ImageUtils.getFilePathWithUri(mRootView.getActivity(), uri);
        // The activity is captured once in a final local so the io-thread upload can use it
        // without reading mRootView again.
        final Activity activity = mRootView.getActivity();
        Observable.create(new ObservableOnSubscribe<UploadResponse>() {
            @Override
            public void subscribe(ObservableEmitter<UploadResponse> e) throws Exception {
                // An exception thrown by the upload is routed to onError, and so to the shared
                // error handler.
                // 页面关闭时上传被中断，此时的错误已无人接收，不再抛出
                try {
                    // The upload result goes out as one onNext with no onComplete after it, so the
                    // chain ends on error or when the lifecycle binding disposes it.
                    e.onNext(new ObsFileManager(activity).uploadImage(filePath, EldaTiaConstants.Obs.USER_BUCKET_NAME, EldaTiaConstants.Obs.HEAD_OBJECT_KEY));
                } catch (RuntimeException ex) {
                    e.tryOnError(ex);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UploadResponse>(mErrorHandler) {
                    @Override
                    public void onNext(UploadResponse uploadResponse) {
                        // The Consumer is built and applied to the same response at once, so its
                        // body runs synchronously inside onNext on the main thread.
                        new Consumer<UploadResponse>() {

                            @Override
                            public void accept(UploadResponse response) {
                                // The literal is the receiver of equals, so a null status falls
                                // into the failure branch instead of throwing.
                                if ("200".equals(response.getStatus())) {
                                    mRootView.showAvatar(response.getMsg());
                                } else {
                                    mRootView.showMessage("头像修改失败，请稍后重试");
                                }
                                // Logs the msg in both branches, whether it is an avatar address
                                // or a failure text.
                                Timber.i("accept = " + response.getMsg());
                            }
                        }.accept(uploadResponse);
                    }
                });

    }

    /**
     * 开启倒计时
     */
    public void startCountDown() {
        // Runs for 60000 ms with a tick every 1000 ms. The cast applies before the division, so
        // 59000 ms left becomes 59000 / 1000 = 59 seconds.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The view is checked on every tick because the timer keeps firing whether or not
                // a view is still attached.
                if (mRootView != null) {
                    mRootView.countDownStart((int) millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                // Fires once after the last tick so the view can re-enable whatever the countdown
                // was blocking.
                if (mRootView != null) {
                    mRootView.countDownFinish();
                }
            }
        }.start();
    }

}
