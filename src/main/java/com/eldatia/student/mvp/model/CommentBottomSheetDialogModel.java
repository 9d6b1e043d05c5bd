/*
 * Serves a comment bottom sheet: every call goes to CommentBottomSheetDialogService with a
 * parameter map and returns its Observable unchanged. The calls fall into three groups: listing
 * top-level comments and the replies under one comment; posting at three depths, as a comment, a
 * reply to a comment and a reply to a reply; and praising a comment through separate fire and
 * cancel calls. The constructor carries no @Inject, so the model is created by explicit
 * construction with a repository manager.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.CommentBottomSheetDialogContract;
import com.eldatia.student.mvp.model.api.service.CommentBottomSheetDialogService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.FeedsAction;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * @Description 功能描述：评论输入框
 */
public class CommentBottomSheetDialogModel extends BaseModel implements CommentBottomSheetDialogContract.Model {
    public CommentBottomSheetDialogModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<FeedsAction>>> feedsCommentList(HashMap<String, Object> params) {
        // Lists come back as FeedsAction entries, and the posting calls below return a single
        // FeedsAction, so comments and replies share one entry type.
        return mRepositoryManager.obtainRetrofitService(CommentBottomSheetDialogService.class).feedsCommentList(params);
    }

    @Override
    public Observable<BaseResponse<List<FeedsAction>>> feedsCommentReplyList(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommentBottomSheetDialogService.class).feedsCommentReplyList(params);
    }

    @Override
    public Observable<BaseResponse<FeedsAction>> addComment(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommentBottomSheetDialogService.class).addComment(params);
    }


    @Override
    public Observable<BaseResponse<FeedsAction>> addCommentReply(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommentBottomSheetDialogService.class).addCommentReply(params);
    }

    @Override
    public Observable<BaseResponse<FeedsAction>> addReplyReply(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommentBottomSheetDialogService.class).addReplyReply(params);
    }

    @Override
    public Observable<BaseResponse> commentPraiseFire(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommentBottomSheetDialogService.class).commentPraiseFire(params);
    }

    @Override
    public Observable<BaseResponse> commentPraiseCancel(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommentBottomSheetDialogService.class).commentPraiseCancel(params);
    }


}
