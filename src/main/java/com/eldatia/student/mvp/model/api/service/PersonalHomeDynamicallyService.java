/*
 * Retrofit service that posts a map to the news-list endpoint and returns a List of Feeds, the
 * same payload type as CommonService's praise list.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.Feeds;

import io.reactivex.Observable;

import java.util.Map;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PersonalHomeDynamicallyService {
    /**
     * 主页界面动态|推荐界面列表
     */
    @POST("feeds/home/feeds_news_list")
    Observable<BaseResponse<List<Feeds>>> homeFeedsNewsList(@Body Map<String, Object> params);
}
