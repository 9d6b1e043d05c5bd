/*
 * Supplies the data for one activity's screen. Each method passes its parameter map unchanged to a
 * CommonService endpoint obtained from the repository manager. It returns the Observable without
 * subscribing, so no request runs until a caller subscribes.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.SolvedContract;
import com.eldatia.student.mvp.model.api.service.CommonService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class SolvedModel extends BaseModel implements SolvedContract.Model {
    @Inject
    public SolvedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<OrderDetail>> getOrderDetail(HashMap<String, Object> params) {
        // Fetches order details through the same POST endpoint that SolvingModel.getOrderDetail
        // uses.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderDetail(params);
    }

    @Override
    public Observable<BaseResponse> hangUp(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).hangup(params);
    }
}
