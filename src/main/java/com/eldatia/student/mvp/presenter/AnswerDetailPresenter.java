/*
 * Fetches one answer by file id and passes it to the view. requestAnswerDetail builds a one-entry
 * parameter map and runs the model call on the IO scheduler. It delivers the result on the main
 * thread and binds the subscription to the view's lifecycle, so the subscription ends with the
 * view. A response is shown only when it succeeded and carries a non-empty URL list; every other
 * outcome becomes one network-error message. Stream errors go to the injected RxErrorHandler.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.R;
import com.eldatia.student.mvp.contract.AnswerDetailContract;
import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.model.entry.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AnswerDetailPresenter extends BasePresenter<AnswerDetailContract.Model, AnswerDetailContract.View> {
    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor. requestAnswerDetail needs it set, because the subscriber is built with it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AnswerDetailPresenter(AnswerDetailContract.Model model, AnswerDetailContract.View rootView) {
        super(model, rootView);
    }

    public void requestAnswerDetail(int fileId) {
        HashMap<String,Object> requestMap = new HashMap<>();
        // The id goes in under the key fileId as a boxed Integer.
        requestMap.put("fileId", Integer.valueOf(fileId));
        mModel.answerDetail(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Answer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Answer> response) {
                        // Each getter is used only after the null check before it passes. For
                        // example, a successful response whose URL list is empty still falls
                        // through to the error message.
                        if (response.getSuccess() && response.getData() != null
                                && response.getData().getUrlList() != null
                                && response.getData().getUrlList().size() > 0) {
                            mRootView.refreshView(response.getData());
                        } else {
                            // A failure flag, null data, or a null or empty URL list all show this
                            // same string. The view gets no other signal.
                            mRootView.showMessage(ArmsUtils.getString(mRootView.getActivity(), R.string.networt_error));

                        }
                    }
                });
    }

}
