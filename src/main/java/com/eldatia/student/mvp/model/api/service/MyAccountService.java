/*
 * Retrofit service that fetches a LectureAccount through a body-less POST, returned inside
 * BaseResponse.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.LectureAccount;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface MyAccountService {
    @POST("student/mine/lecture_account")
    Observable<BaseResponse<LectureAccount>> getLectureAccount();
}
