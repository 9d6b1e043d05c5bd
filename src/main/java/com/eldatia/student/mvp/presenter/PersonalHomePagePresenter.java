/*
 * Drives a personal home page. It loads the page's top section for an author and follows or
 * unfollows a user, reporting each outcome to the view. Each request builds a one-entry parameter
 * map and runs the model call on an IO thread. It observes on the main thread and is bound to the
 * view's lifecycle. The top-section load reports errors through the shared subscriber tied to the
 * load view. Follow and unfollow use the injected RxErrorHandler and hand the view a boolean
 * result.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.app.EldaTiaErrorHandleSubscriber;
import com.eldatia.student.mvp.contract.PersonalHomePageContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.PersonalHome;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PersonalHomePagePresenter extends BasePresenter<PersonalHomePageContract.Model, PersonalHomePageContract.View> {

    /**
     * Used only by the follow and unfollow subscribers; the top-section request reports errors
     * through the load-view subscriber instead.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public PersonalHomePagePresenter(PersonalHomePageContract.Model model, PersonalHomePageContract.View rootView) {
        super(model, rootView);
    }


    /**
     * 获取主页顶部信息
     *
     * @param authorId
     */
    public void requestHomeFeedsPage(String authorId) {
        HashMap map = new HashMap<>();
        map.put("authorId", authorId);
        mModel.homeFeedsPage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new EldaTiaErrorHandleSubscriber<BaseResponse<PersonalHome>>(mRootView.getLoadPageView()) {
                    @Override
                    public void onNext(BaseResponse<PersonalHome> response) {
                        // An unsuccessful response does nothing here. The top section is not
                        // refreshed and this method shows no message.
                        if (response.getSuccess()) {
                            mRootView.refreshViewTop(response.getData());
                        }
                    }
                });

    }

    /**
     * 关注用户
     *
     * @param mediumId
     */
    public void reqestFollow(String mediumId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mediumId", mediumId);

        mModel.follow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The server's success flag is passed straight to the view. A false value
                        // can therefore come either from the server or from onError below.
                        mRootView.followSuccess(response.getSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The handler processes the error first, and only then is the view told
                        // the follow did not succeed.
                        super.onError(e);
                        mRootView.followSuccess(false);
                    }
                });
    }

    /**
     * 取消关注
     *
     * @param mediumId
     */
    public void reqestFollowCancle(String mediumId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mediumId", mediumId);
        mModel.followCancel(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // As with following, the server's success flag goes to the view unchanged.
                        mRootView.followCanselSuccess(response.getSuccess());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error is handled before the view receives false for the unfollow.
                        mRootView.followCanselSuccess(false);
                    }
                });
    }

}
