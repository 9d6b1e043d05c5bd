/*
 * Retrofit service with a code-sending call and a login call. Both post maps of string keys to
 * string values, and only login returns a typed UserInfo.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {
    /**
     * 发送短信验证码
     */
    @POST("api/user/send-msg")
    Observable<BaseResponse> sendVerifyCode(@Body Map<String, String> params);

    @POST("api/user/login")
    Observable<BaseResponse<UserInfo>> login(@Body Map<String, String> params);
}
