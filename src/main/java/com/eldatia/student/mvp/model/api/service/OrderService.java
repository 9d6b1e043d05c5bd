/*
 * Retrofit service that creates an order from the posted map and returns the new order as an
 * OrderDetail, the type the detail endpoints use.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 订单相关
 */

public interface OrderService {
    @POST("oms/order/create")  // 创建订单
    Observable<BaseResponse<OrderDetail>> creatOrder(@Body HashMap<String, Object> params);
}
