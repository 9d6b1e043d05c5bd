/*
 * Retrofit service that reads one order's detail from a student path. This path is separate from
 * the oms detail path in CommonService, though it returns the same OrderDetail type.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderDetailService {
    @POST("student/mine/order_detail")
    Observable<BaseResponse<OrderDetail>> orderDetail(@Body HashMap<String, Object> params);
}
