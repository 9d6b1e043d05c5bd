/*
 * Data layer for an order-tracking screen, exposing order status, order detail and order close as
 * Observables. Each method posts the caller's map as the body of a CommonService request, and
 * nothing is sent until the returned Observable is subscribed. Responses come wrapped in
 * BaseResponse, with a typed payload only for status and detail.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.SolvingContract;
import com.eldatia.student.mvp.model.api.service.CommonService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.model.entry.OrderStatusInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SolvingModel extends BaseModel implements SolvingContract.Model {
    @Inject
    public SolvingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<OrderStatusInfo>> trackOrder(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).trackOrder(params);
    }

    @Override
    public Observable<BaseResponse<OrderDetail>> getOrderDetail(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderDetail(params);
    }

    @Override
    public Observable<BaseResponse> orderClose(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderClose(params);
    }
}
