/*
 * Loads the comment data and submits a new evaluation. getCommentList passes a successful
 * response's CommentInfo to refreshCommentView. addComment sends a caller-built map and, on
 * success, shows a message, posts OrderType.FINISHED on the EventBus under the "orderType" tag and
 * closes the screen. Both requests run on io, deliver on the main thread and stop with the view's
 * lifecycle, with errors going to the injected mRxErrorHandler.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.app.EldaTiaConstants;
import com.eldatia.student.mvp.contract.CommentContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.CommentInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class CommentPresenter extends BasePresenter<CommentContract.Model, CommentContract.View> {

    /**
     * Injected after construction by CommentPresenter_MembersInjector, so it is unset inside the
     * constructor.
     */
    @Inject
    RxErrorHandler mRxErrorHandler;

    @Inject
    public CommentPresenter(CommentContract.Model model, CommentContract.View rootView) {
        super(model, rootView);
    }

    //获取评论列表
    public void getCommentList() {
        mModel.getCommentList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CommentInfo>>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<CommentInfo> data) {
                        if (data.getSuccess()) {
                            mRootView.refreshCommentView(data.getData());
                        }
                    }

                });
    }


    /**
     * The map is sent unchanged, so its keys must match what the model's addComment expects. The
     * event is posted before killMyself, so subscribers to the "orderType" tag get FINISHED as
     * this screen closes. A response without success does nothing.
     */
    public void addComment(HashMap<String, Object> map) {
        mModel.addComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mRxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse data) {
                        if (data.getSuccess()) {
                            mRootView.showMessage("评价成功");
                            EventBus.getDefault().post(EldaTiaConstants.OrderType.FINISHED, "orderType");
                            mRootView.killMyself();
                        }
                    }
                });
    }


}
