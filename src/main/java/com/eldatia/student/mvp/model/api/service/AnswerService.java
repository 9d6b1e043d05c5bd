/*
 * Retrofit service that fetches a top list of answers, posting the caller's map as the body and
 * returning a List of Answer in BaseResponse.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnswerService {
    @POST("answer/lib/top_list")
    Observable<BaseResponse<List<Answer>>> answerTop(@Body HashMap<String, Object> params);
}
