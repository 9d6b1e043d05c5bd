/*
 * Retrofit endpoints for comments on a feed and replies to them: listing, posting and toggling
 * praise. Posting calls return the created FeedsAction, list calls return a List of FeedsAction,
 * and praise calls return an untyped BaseResponse.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.FeedsAction;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommentBottomSheetDialogService {
    /**
     * Posts under a feeds/action path, while the other calls here use interact paths.
     */
    @POST("feeds/action/words_fire")
    Observable<BaseResponse<FeedsAction>> addComment(@Body HashMap<String, Object> params);

    @POST("interact/action/word_praise_cancel")
    Observable<BaseResponse> commentPraiseCancel(@Body HashMap<String, Object> params);

    @POST("interact/action/word_praise_fire")
    Observable<BaseResponse> commentPraiseFire(@Body HashMap<String, Object> params);

    @POST("interact/query/list_feeds_words")
    Observable<BaseResponse<List<FeedsAction>>> feedsCommentList(@Body HashMap<String, Object> params);

    @POST("interact/word_reply/list")
    Observable<BaseResponse<List<FeedsAction>>> feedsCommentReplyList(@Body HashMap<String, Object> params);

    /**
     * Replying to a comment and replying to a reply use separate paths but share the same response
     * type.
     */
    @POST("interact/word_reply/fire")
    Observable<BaseResponse<FeedsAction>> addCommentReply(@Body HashMap<String, Object> params);

    @POST("interact/word_reply/reply_fire")
    Observable<BaseResponse<FeedsAction>> addReplyReply(@Body HashMap<String, Object> params);
}
