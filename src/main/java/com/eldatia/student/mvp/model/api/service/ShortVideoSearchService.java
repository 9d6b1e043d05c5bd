/*
 * Retrofit interface for one POST whose map becomes the request body and whose reply decodes to
 * ShortVideoSearchUser items inside BaseResponse.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.ShortVideoSearchUser;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShortVideoSearchService {

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path.
     */
    @POST("interact/query/passport_list")
    Observable<BaseResponse<List<ShortVideoSearchUser>>> userList(@Body HashMap<String, Object> hashMap);
}
