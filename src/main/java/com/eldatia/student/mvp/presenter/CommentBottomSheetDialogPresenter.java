/*
 * Loads and posts comments and replies for a feed item inside a bottom sheet. Each method puts its
 * arguments into a HashMap, calls the matching model request on an io thread, observes on the main
 * thread, binds to the view lifecycle and reports the result to the view. The comment list reports
 * errors through EldaTiaErrorHandleSubscriber and the view's load page view. Adding a comment
 * builds its own RxErrorHandler, and the other requests share the rxErrorHandler field. Newly
 * posted comments and replies are wrapped in one-item lists, flagged true, so the view takes them
 * through the same refresh methods as loaded pages.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.app.ResponseErrorListenerImpl;
import com.eldatia.student.app.EldaTiaErrorHandleSubscriber;
import com.eldatia.student.mvp.contract.CommentBottomSheetDialogContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.FeedsAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CommentBottomSheetDialogPresenter extends BasePresenter<CommentBottomSheetDialogContract.Model, CommentBottomSheetDialogContract.View> {

    /**
     * Field initializers run after super(model, rootView) returns, so mRootView is read here only
     * after the base constructor. The handler is built once per presenter from the view's activity
     * and ResponseErrorListenerImpl. The reply list, reply posting and praise requests share it.
     */
    RxErrorHandler rxErrorHandler = RxErrorHandler.builder()
            .with(mRootView.getActivity())
            .responseErrorListener(new ResponseErrorListenerImpl())
            .build();

    public CommentBottomSheetDialogPresenter(CommentBottomSheetDialogContract.Model model, CommentBottomSheetDialogContract.View rootView) {
        super(model, rootView);

    }

    /**
     * 资讯评论列表
     *
     * @param mediumId 文章ID
     * @param cursor   查询游标
     */
    public void requestCommentList(String mediumId, long cursor) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mediumId", mediumId);
        hashMap.put("cursor", cursor);

        // EldaTiaErrorHandleSubscriber takes the view's load page view instead of an
        // RxErrorHandler.
        mModel.feedsCommentList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new EldaTiaErrorHandleSubscriber<BaseResponse<List<FeedsAction>>>(mRootView.getLoadPageView()) {

                    @Override
                    public void onNext(BaseResponse<List<FeedsAction>> listBaseResponse) {
                        // The whole response goes to the view, flagged false. requestAddComment
                        // passes true for a freshly posted comment.
                        mRootView.refreshCommentList(listBaseResponse, false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (cursor == -1) {
                            super.onError(t);
                        } else {
                            mRootView.refreshCommentList(null, false);
                        }

                    }
                });
    }

    /**
     * 评论回复列表
     */
    public void requestCommentReplyList(String mediumId, long cursor, int commentPos) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mediumId", mediumId);
        hashMap.put("cursor", cursor);

        mModel.feedsCommentReplyList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<FeedsAction>>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<FeedsAction>> data) {
                        mRootView.refreshCommentReplyList(data.getData(), commentPos, false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.refreshCommentReplyList(null, commentPos, false);
                    }
                });
    }

    /**
     * 添加资讯评论
     */
    public void requestAddComment(String mediumId, String text) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mediumId", mediumId);
        hashMap.put("text", text);

        mModel.addComment(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FeedsAction>>(RxErrorHandler.builder()
                        .with(mRootView.getActivity())
                        .responseErrorListener(new ResponseErrorListenerImpl())
                        .build()) {
                    @Override
                    public void onNext(BaseResponse<FeedsAction> data) {
                        // On success the single returned comment is wrapped into a new
                        // BaseResponse marked successful, so refreshCommentList takes it like a
                        // page but with true. A response without success changes nothing.
                        if (data.getSuccess()) {
                            BaseResponse<List<FeedsAction>> commentInfoBaseResponse = new BaseResponse<>();
                            commentInfoBaseResponse.setData(getFeedsActionList(data.getData()));
                            commentInfoBaseResponse.setSuccess(true);
                            mRootView.refreshCommentList(commentInfoBaseResponse, true);
                        }
                    }

                });
    }

    /**
     * 回复评论
     */
    public void requestAddCommentReply(String mediumId, String toPassportId, String text, int commentPos) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mediumId", mediumId);
        hashMap.put("toPassportId", toPassportId);
        hashMap.put("text", text);

        mModel.addCommentReply(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FeedsAction>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<FeedsAction> data) {
                        if (data.getSuccess()) {
                            mRootView.refreshCommentReplyList(getFeedsActionList(data.getData()), commentPos, true);
                        }
                    }

                });
    }

    /**
     * 回复回复
     */
    public void requestAddReplyReply(String mediumId, String toPassportId, String text, int commentPos) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mediumId", mediumId);
        hashMap.put("toPassportId", toPassportId);
        hashMap.put("text", text);

        mModel.addReplyReply(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<FeedsAction>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<FeedsAction> data) {
                        if (data.getSuccess()) {
                            mRootView.refreshCommentReplyList(getFeedsActionList (data.getData()), commentPos, true);
                        }
                    }

                });
    }

    /**
     * Wraps one item, which may be null, into a new list of size one so that single results fit
     * the list-based refresh methods.
     */
    private List<FeedsAction> getFeedsActionList(FeedsAction feedsAction) {
        List<FeedsAction> feedsActions = new ArrayList<>();
        feedsActions.add(feedsAction);
        return feedsActions;
    }

    /**
     * 资讯评论点赞
     */
    public void requestCommentPraiseFire(String mediumId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mediumId", mediumId);

        mModel.commentPraiseFire(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse data) {
                        data.getSuccess();
                    }

                });
    }


    /**
     * 资讯评论取消点赞
     */
    public void requestCommentPraiseCancel(String commentId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mediumId", commentId);

        mModel.commentPraiseCancel(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse data) {
                        data.getSuccess();
                    }

                });
    }


}
