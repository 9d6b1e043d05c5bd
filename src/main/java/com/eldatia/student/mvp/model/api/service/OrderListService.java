/*
 * Retrofit service that posts the caller's map and returns orders as a List of OrderList inside
 * BaseResponse.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderList;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderListService {
    @POST("student/mine/order_list")
    Observable<BaseResponse<List<OrderList>>> orderList(@Body HashMap<String, Object> params);
}
