/*
 * Backs a settings screen with two server calls: checking for an app upgrade and logging out. Each
 * call runs on an IO thread, delivers on the main thread and is bound to the view's lifecycle.
 * Errors go to the injected RxErrorHandler. An upgrade response that carries data opens the
 * upgrade prompt; any other response shows an up-to-date message. A successful logout updates the
 * view and then logs out of the NIM SDK's AuthService.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.eldatia.student.mvp.contract.SettingContract;
import com.eldatia.student.mvp.model.entry.AppUpgrade;
import com.eldatia.student.mvp.model.entry.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 查询升级
     *
     */
    public void requestAppUpgrade() {
        mModel.appUpgrade()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AppUpgrade>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<AppUpgrade> response) {
                        // A null response, a false success flag and missing data all lead to the
                        // same up-to-date message as a response with no upgrade.
                        if (response != null && response.getSuccess() && response.getData() != null) {
                            mRootView.showUpgradePop(response.getData());
                        } else {
                            mRootView.showMessage("已经是最新版本啦！");
                        }
                    }
                });
    }

    /**
     * 登出
     */
    public void logout() {
        mModel.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getSuccess()) {
                            // The view is told first. The messaging-service logout follows, and it
                            // runs only when the server reports success.
                            mRootView.logout();
                            NIMClient.getService(AuthService.class).logout();
                        } else {
                            mRootView.showMessage("登出失败，请稍后重试！");
                            // The server's message is only logged; the user sees the fixed retry
                            // text.
                            Timber.e(response.getMsg());
                        }
                    }
                });
    }
}
