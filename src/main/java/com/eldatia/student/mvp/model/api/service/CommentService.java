/*
 * Retrofit service with two calls: one fetches comment info with no body, and one adds a comment
 * from a map and gets a response with no typed payload.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.CommentInfo;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommentService {
    @POST("interact/comment/index")
    Observable<BaseResponse<CommentInfo>> getCommentList();

    @POST("interact/comment/add")
    Observable<BaseResponse> addComment(@Body HashMap<String, Object> params);
}
