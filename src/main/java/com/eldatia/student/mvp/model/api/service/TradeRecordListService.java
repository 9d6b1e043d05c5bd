/*
 * Retrofit interface with one parameterless POST that yields TradeRecord items in BaseResponse;
 * the request runs once the Observable is subscribed.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.TradeRecord;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;

public interface TradeRecordListService {
    /*获取交易记录列表*/
    @POST("student/mine/payorder/trade_list")
    Observable<BaseResponse<List<TradeRecord>>> tradeRecordList();
}
