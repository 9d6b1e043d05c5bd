/*
 * Implements OrderListContract.Model: orderList hands a parameter map to OrderListService from the
 * inherited repository manager and returns an Observable whose response wraps a List of OrderList
 * entries.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.OrderListContract;
import com.eldatia.student.mvp.model.api.service.OrderListService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderList;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class OrderListModel extends BaseModel implements OrderListContract.Model {
    @Inject
    public OrderListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<OrderList>>> orderList(HashMap<String,Object> map) {
        // Neither the map nor the returned list is copied or checked here; an empty list reaches
        // the caller unchanged.
        return mRepositoryManager.obtainRetrofitService(OrderListService.class)
                .orderList(map);
    }
}
