/*
 * Retrofit service for searching answers. The filter travels as a typed AnswerFilterRequest body
 * rather than a loose map, and matches come back as a List of Answer.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.model.entry.AnswerFilterRequest;
import com.eldatia.student.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnswerListService {
    @POST("answer/lib/search_list")
    Observable<BaseResponse<List<Answer>>> answerList(@Body AnswerFilterRequest params);
}
