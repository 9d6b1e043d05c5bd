/*
 * Fetches the top answers for a fragment-scoped view. requestAnswerTop sends an empty parameter
 * map and runs the call on the IO scheduler. It delivers on the main thread, bound to the view's
 * lifecycle, and passes any non-null list to the view when the response succeeds. A response that
 * reports failure causes no view call. Stream errors go to the injected RxErrorHandler.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.mvp.contract.AnswerContract;
import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.model.entry.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class AnswersPresenter extends BasePresenter<AnswerContract.Model, AnswerContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public AnswersPresenter(AnswerContract.Model model, AnswerContract.View rootView) {
        super(model, rootView);
    }

    public void requestAnswerTop() {
        // The map stays empty, so answerTop receives no filter parameters.
        HashMap<String, Object> map = new HashMap<>();
        mModel.answerTop(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Answer>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Answer>> response) {
                        // A non-null empty list is still passed to refreshTopAnswer, so the view
                        // must handle zero items.
                        if (response.getSuccess() && response.getData() != null) {
                            mRootView.refreshTopAnswer(response.getData());
                        }
                    }
                });
    }
}
