/*
 * Retrofit service with a hangup call and a post to im/record, each sending a map and getting an
 * untyped BaseResponse.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ConnectingService {
    @POST("student/talk/hangup")
    Observable<BaseResponse> hangup(@Body HashMap<String, Object> params);

    @POST("im/record")
    Observable<BaseResponse> imRecord(@Body HashMap<String, Object> params);
}
