/*
 * Retrofit service for purchases. pay posts the caller's map to the exchange endpoint and gets a
 * WXPayReq payload back, while exchangeMinute takes no body and returns ExchangeBar information.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.ExchangeBar;
import com.eldatia.student.mvp.model.entry.WXPayReq;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayService {
    /**
     * 腾豆购买
     */
    @POST("api/auth/student/exchange")
    Observable<BaseResponse<WXPayReq>> pay(@Body Map<String, Object> params);

    /**
     * 获取兑换栏信息
     */
    @POST("student/mine/exchange_bar")
    Observable<BaseResponse<ExchangeBar>> exchangeMinute();
}
