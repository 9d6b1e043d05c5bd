/*
 * Backs the main tab screen with three server calls. An app-upgrade check shows an upgrade popup
 * when upgrade data is returned. A user-info refresh rewrites the stored UserInfo in shared
 * preferences and the app component's extras. A killed notification has its response ignored.
 * Requests run on the io scheduler, results arrive on the main thread, and errors go to the
 * injected RxErrorHandler.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.mvp.contract.MainTabContract;
import com.eldatia.student.mvp.model.entry.AppUpgrade;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.UserInfo;
import com.eldatia.student.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MainTabPresenter extends BasePresenter<MainTabContract.Model, MainTabContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;


    @Inject
    public MainTabPresenter(MainTabContract.Model model, MainTabContract.View rootView) {
        super(model, rootView);
    }

    /**
     * flag only affects the no-upgrade case: with "check" the user is told the app is already
     * current, while any other value stays silent.
     */
    public void requestAppUpgrade(String flag) {

        mModel.appUpgrade()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AppUpgrade>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<AppUpgrade> response) {

                        // A popup needs a successful response with non-null data. A failed
                        // response, a null response or null data all fall to the no-upgrade
                        // branch.
                        if (response != null && response.getSuccess() && response.getData() != null) {
                            mRootView.showUpgradePop(response.getData());
                        } else {
                            if("check".equals(flag)){
                                mRootView.showMessage("已经是最新版本啦！");
                            }
                        }

                    }
                });
    }

    public void requestGetUserInfo() {
        mModel.getUsetInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {
                        if (response != null) {
                            if (response.getSuccess()) {
                                // Overwrites the same two stores that LoginPresenter fills, so
                                // later reads see the refreshed user.
                                CommonUtils.setShareForEntry(mRootView.getActivity(), EldaTiaConstants.SharePre.USER, response.getData());
                                ArmsUtils.obtainAppComponentFromContext(mRootView.getActivity()).extras().put("userinfo", response.getData());
                            } else {
                                mRootView.showMessage(response.getMsg());
                            }
                        } else {
                            mRootView.showMessage("获取用户信息失败，请检查网络后重试！");
                        }
                    }
                });
    }

    public void requestKilled() {
        // Unlike the other calls, this one is not bound to the view's lifecycle. onNext does
        // nothing, so only errors have an effect, through the error handler.
        mModel.killed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResponse response) {

                    }
                });
    }


    /**
     * Adds nothing to the base cleanup; this presenter keeps no timers or other state of its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
