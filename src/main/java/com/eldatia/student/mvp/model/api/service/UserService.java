/*
 * Retrofit GET for a page of users with a fixed Accept header; unlike the other services, the
 * reply decodes straight into List<User> without BaseResponse.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.User;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 网络请求api
 */

public interface UserService {
  String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

  @Headers({HEADER_API_VERSION})
  @GET("/users")
  Observable<List<User>> getUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);
}
