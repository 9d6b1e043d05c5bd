/*
 * Retrofit service with two body-less POSTs: logout, and an upgrade check identical in path and
 * type to MainTabService.appUpgrade.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.AppUpgrade;
import com.eldatia.student.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface SettingService {
    /**
     * 退出登录
     */
    @POST("api/student/logout")
    Observable<BaseResponse> logout();

    @POST("market/upgrade")   //新版本检查
    Observable<BaseResponse<AppUpgrade>> appUpgrade();

}
