/*
 * Retrofit service that submits a completed UserInfo as the body and receives UserInfo back;
 * CommonService declares the same call.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CompleteInfoService {

    /**
     * 用户完善信息提交
     */
    @POST("api/student/perfect")
    Observable<BaseResponse<UserInfo>> commit(@Body UserInfo info);

}
