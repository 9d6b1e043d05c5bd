/*
 * Follows an order through CommonService: trackOrder returns an OrderStatusInfo, getOrderDetail an
 * OrderDetail, and orderClose a raw BaseResponse. The class has no scope annotation, so unless a
 * binding elsewhere scopes it, Dagger builds a new instance for each injection.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.FindTeacherContract;
import com.eldatia.student.mvp.model.api.service.CommonService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.model.entry.OrderStatusInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FindTeacherModel extends BaseModel implements FindTeacherContract.Model {

    @Inject
    public FindTeacherModel(IRepositoryManager repositoryManager) {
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
