/*
 * Retrofit service for a personal home page, with calls that load its PersonalHome data and cancel
 * a follow, the counterpart of CommonService.follow. Each call posts the caller's map.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.PersonalHome;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PersonalHomePageService {

    /**
     * 取消关注
     */
    @POST("interact/action/follow_cancel")
    Observable<BaseResponse> followCancel(@Body HashMap<String, Object> params);

    /**
     * 主页页面信息获取
     */
    @POST("feeds/home/feeds_page")
    Observable<BaseResponse<PersonalHome>> homeFeedsPage(@Body HashMap<String, Object> params);
}
