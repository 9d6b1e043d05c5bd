/*
 * Retrofit service whose single call posts a map as the request body and gets back one Answer
 * wrapped in BaseResponse.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnswerDetailService {
    @POST("answer/lib/detail")
    Observable<BaseResponse<Answer>> answerDetail(@Body HashMap<String, Object> params);
}
