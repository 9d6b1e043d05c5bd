/*
 * Drives a phone-number login. requestVerifyCode asks the server for a code, and startCountDown
 * runs a 60-second resend timer. requestLogin posts phone and code, stores the returned UserInfo,
 * signs in to NIM chat, opens the next screen and closes itself. Requests run on the io scheduler
 * and deliver on the main thread, bound to the view's lifecycle, with errors routed to the
 * injected RxErrorHandler. The countdown timer is the only state kept between calls and is
 * cancelled in onDestroy.
 */
package com.eldatia.student.mvp.presenter;

import android.content.Intent;
import android.os.CountDownTimer;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.mvp.contract.LoginContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.mvp.ui.activity.CompleteInfoActivity;
import com.eldatia.student.mvp.ui.activity.MainTabActivity;
import com.eldatia.student.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor and only usable once requests are made.
     */
    @Inject
    RxErrorHandler mErrorHandler;


    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }


    public void requestLogin(String mobilePhone,String verifyCode) {

        Map<String, String> maps = new HashMap<>();
        maps.put("mobile", mobilePhone);
        maps.put("phoneCode", verifyCode);

        mModel.login(maps)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {
                        if(response!=null){
                            if (response.getSuccess()) {
                                mRootView.showMessage("登录成功！");
                                // Saves the user in two places before any screen is started:
                                // shared preferences under the USER key and the app component's
                                // extras under "userinfo".
                                CommonUtils.setShareForEntry(mRootView.getActivity(),EldaTiaConstants.SharePre.USER,response.getData());
                                ArmsUtils.obtainAppComponentFromContext(mRootView.getActivity()).extras().put("userinfo",response.getData());



                                loginNIM(response.getData().getImAccount(),response.getData().getImToken());
                                // Status 0 sends the user to CompleteInfoActivity to fill in a
                                // profile; any other value opens MainTabActivity.
                                if(response.getData().getStatus() == 0){//0:未注册
                                    ArmsUtils.startActivity(new Intent(mRootView.getActivity(),CompleteInfoActivity.class));
                                }else{
                                    ArmsUtils.startActivity(new Intent(mRootView.getActivity(),MainTabActivity.class));
                                }
                                // Closes the login view only on success; on a failed response it
                                // stays open showing the server message.
                                mRootView.killMyself();
                            } else {
                                mRootView.showMessage(response.getMsg());
                            }
                        }else{
                            mRootView.showMessage("登录失败，请检查网络后重试！");
                        }
                        Timber.i("msg = " + response.getMsg());

                    }
                });



    }

    /**
     * Signs in to the NIM AuthService asynchronously with the account and token from the login
     * response. The outcome is only logged, so a failure here does not undo the app login or the
     * navigation already started.
     */
    private void loginNIM(String account, String token) {
        LoginInfo loginInfo = new LoginInfo(account, token);
        NIMClient.getService(AuthService.class).login(loginInfo)
                .setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Object param) {
                        //登录成功
                        Timber.e("云信登录成功 onSuccess");
                    }

                    @Override
                    public void onFailed(int code) {
                        Timber.e("云信登录失败 onFailed = " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Timber.e("云信登录异常 onException = " + exception.toString());
                    }
                });
    }


    public void requestVerifyCode(String mobilePhone,String sendType) {
        Map<String, String> maps = new HashMap<>();
        maps.put("mobile", mobilePhone);
        maps.put("sendType", sendType);

        // Sends "mobile" and "sendType". Success and failure both show the server's message, and a
        // null response shows a fixed network-failure text.
        mModel.getVerifycode(maps)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null) {
                            if (response.getSuccess()) {
                                mRootView.showMessage(response.getMsg());
                            } else {
                                mRootView.showMessage(response.getMsg());
                            }
                        } else {
                            mRootView.showMessage("验证码发送失败，请检查网络后重试！");
                        }
                    }
                });
    }


    CountDownTimer countDownTimer;

    public void startCountDown() {
        // Counts 60000 ms in 1000 ms ticks; for example, a tick with 59000 ms left reports 59
        // seconds to the view.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The view is checked for null on every tick and at finish, because the timer runs
                // on its own schedule apart from the view.
                if (mRootView != null) {
                    mRootView.countDownStart((int)millisUntilFinished / 1000);
                }
            }

            @Override
            public void onFinish() {
                if (mRootView != null) {
                    mRootView.countDownFinish();
                }
            }
        }.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks after the presenter is destroyed; there is nothing to
        // cancel if no countdown was ever started.
        if(countDownTimer!=null)
            countDownTimer.cancel();
    }

}
