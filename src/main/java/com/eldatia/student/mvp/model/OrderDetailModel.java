/*
 * Implements OrderDetailContract.Model: orderDetail takes a map of request parameters, passes it
 * to OrderDetailService obtained through the inherited repository manager, and returns that call's
 * Observable of an OrderDetail response.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.OrderDetailContract;
import com.eldatia.student.mvp.model.api.service.OrderDetailService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model {
    @Inject
    public OrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<OrderDetail>> orderDetail(HashMap<String,Object> map) {
        // The map goes through unchanged, so its keys and values must already be in the form the
        // service method takes.
        return mRepositoryManager.obtainRetrofitService(OrderDetailService.class)
                .orderDetail(map);
    }
}
