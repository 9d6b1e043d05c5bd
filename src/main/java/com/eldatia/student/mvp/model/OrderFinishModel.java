/*
 * Implements OrderFinishContract.Model: getOrderDetaile forwards a parameter map to
 * CommonService.getOrderDetail, reached through the inherited repository manager, and returns the
 * Observable of an OrderDetail response.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.OrderFinishContract;
import com.eldatia.student.mvp.model.api.service.CommonService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class OrderFinishModel extends BaseModel implements OrderFinishContract.Model {
    @Inject
    public OrderFinishModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<OrderDetail>> getOrderDetaile(HashMap<String, Object> map) {
        // This goes through CommonService rather than OrderDetailService, so any change to the
        // common interface's getOrderDetail also changes what this model sends and receives.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getOrderDetail(map);
    }
}
