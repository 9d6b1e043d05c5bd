/*
 * Loads the lecture account for the account screen. getLectureAccount fetches it on the io
 * scheduler and shows a loading indicator for the duration. On success it passes the data to
 * refreshView; otherwise it shows the server message.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.mvp.contract.MyAccountContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.LectureAccount;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyAccountPresenter extends BasePresenter<MyAccountContract.Model, MyAccountContract.View> {
    /**
     * Field-injected after construction, so it must not be used inside the constructor.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;


    @Inject
    public MyAccountPresenter(MyAccountContract.Model model, MyAccountContract.View rootView) {
        super(model, rootView);
    }

    public void getLectureAccount() {
        mModel.getLectureAccount().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LectureAccount>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<LectureAccount> model) {
                        if(model.getSuccess()){
                            mRootView.refreshView(model.getData());
                        }else {
                            mRootView.showMessage(model.getMsg());
                        }
                    }
                });
    }
}
