/*
 * Combines two remote services for one fragment: order creation goes to OrderService, while the
 * current user's info and the unfinished-order lookup go to CommonService. Each method forwards
 * its arguments and returns the service Observable untouched, so the subscriber decides threading
 * and error handling.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.AskContract;
import com.eldatia.student.mvp.model.api.service.CommonService;
import com.eldatia.student.mvp.model.api.service.OrderService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.OrderDetail;
import com.eldatia.student.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@FragmentScope
public class AskModel extends BaseModel implements AskContract.Model {

    @Inject
    public AskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<OrderDetail>> creatOrder(HashMap<String, Object> params) {
        // creatOrder and getUnfinishedOrderInfo both yield an OrderDetail, so a newly created
        // order and an existing unfinished one are handled with the same type.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).creatOrder(params);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getUserInfo() {
        // The same CommonService call backs MainTabModel.getUsetInfo, so a change to it affects
        // both models.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserInfo();
    }

    @Override
    public Observable<BaseResponse<OrderDetail>> getUnfinishedOrderInfo(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUnfinishedOrderInfo(params);

    }

}
