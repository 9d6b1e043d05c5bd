/*
 * Retrofit interface for one POST that sends the given map as its body and decodes the reply into
 * Feeds items wrapped in BaseResponse.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.Feeds;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SuggestedVideoService {

    /**
     * 获取推荐视频
     */
    @POST("feeds/list/suggested")
    Observable<BaseResponse<List<Feeds>>> suggestedList(@Body HashMap<String, Object> DataParameter);
}
