/*
 * Reads and posts comments for an activity through CommentService. getCommentList takes no
 * parameters and returns one CommentInfo rather than a list type, while addComment sends a
 * parameter map and gets back a raw BaseResponse with no typed payload.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.CommentContract;
import com.eldatia.student.mvp.model.api.service.CommentService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.CommentInfo;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class CommentModel extends BaseModel implements CommentContract.Model {

    @Inject
    public CommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<CommentInfo>> getCommentList() {
        // Kept apart from CommentBottomSheetDialogModel's comment calls, which use a different
        // service.
        return mRepositoryManager.obtainRetrofitService(CommentService.class).getCommentList();
    }

    @Override
    public Observable<BaseResponse> addComment(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommentService.class).addComment(params);
    }
}
