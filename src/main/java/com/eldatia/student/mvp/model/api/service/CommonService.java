/*
 * Retrofit endpoints shared by several models: profile commit and lookup, call hangup, and order
 * status, detail, close and latest unfinished order. It also covers praise, collect, follow and
 * share actions and a praise list for a home page. Every call is a POST returning an Observable of
 * BaseResponse, typed only where a payload is read.
 */
package com.eldatia.student.mvp.model.api.service;

import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.Feeds;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.model.entry.OrderStatusInfo;
import com.eldatia.student.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 公共service
 */
public interface CommonService {
    /**
     * Same path and signature as CompleteInfoService.commit, with UserInfo as the body.
     */
    @POST("api/student/perfect")
    Observable<BaseResponse<UserInfo>> commit(@Body UserInfo info);

    @POST("api/student/get-info")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    /**
     * Same path as ConnectingService.hangup.
     */
    @POST("student/talk/hangup")
    Observable<BaseResponse> hangup(@Body HashMap<String, Object> params);

    //==============订单相关================================
    @POST("oms/order/status")   //订单跟踪
    Observable<BaseResponse<OrderStatusInfo>> trackOrder(@Body Map<String, Object> params);

    /**
     * SolvedModel and SolvingModel both call this; OrderDetailService has a separate detail path
     * under student/mine.
     */
    @POST("oms/order/detail")   //订单详情
    Observable<BaseResponse<OrderDetail>> getOrderDetail(@Body HashMap<String, Object> params);

    @POST("oms/order/close")
    Observable<BaseResponse> orderClose(@Body HashMap<String, Object> params);

    /**
     * Returns the same OrderDetail type as getOrderDetail.
     */
    @POST("oms/order/unfinished_lately")
    Observable<BaseResponse<OrderDetail>> getUnfinishedOrderInfo(@Body HashMap<String, Object> params);

    //===========赞藏相关==================================
    @POST("feeds/action/praise_cancel")
    Observable<BaseResponse> praiseCancel(@Body Map<String, Object> params);

    /**
     * Praise calls take a Map while collect, follow and share take HashMap; any HashMap argument
     * fits either.
     */
    @POST("feeds/action/praise_fire")
    Observable<BaseResponse> praiseFire(@Body Map<String, Object> params);

    @POST("feeds/action/collect_fire")
    Observable<BaseResponse> collectFire(@Body HashMap<String, Object> params);

    @POST("feeds/action/collect_cancel")
    Observable<BaseResponse> collectCancel(@Body HashMap<String, Object> params);

    //==========关注================================
    @POST("interact/action/follow_fire")
    Observable<BaseResponse> follow(@Body HashMap<String, Object> params);

    //==========分享================================
    @POST("feeds/action/share_fire")
    Observable<BaseResponse> shareFire(@Body HashMap<String, Object> params);

    /**
     * 主页获取点赞列表
     */
    @POST("feeds/home/feeds_praise_list")
    Observable<BaseResponse<List<Feeds>>> homeFeedsLikeList(@Body HashMap<String, Object> params);
}
