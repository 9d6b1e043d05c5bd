/*
 * Implements PayContract.Model with two network pass-throughs on PayService: pay sends a parameter
 * map and yields a WXPayReq response, while exchangeMinute takes no input and yields an
 * ExchangeBar response.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.PayContract;
import com.eldatia.student.mvp.model.api.service.PayService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.ExchangeBar;
import com.eldatia.student.mvp.model.entry.WXPayReq;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Has no scope annotation, so Dagger gives each injection site its own instance instead of tying
 * it to an activity or fragment.
 */
public class PayModel extends BaseModel implements PayContract.Model {

    @Inject
    public PayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<WXPayReq>> pay(Map<String,Object> map) {
        return mRepositoryManager.obtainRetrofitService(PayService.class)
                .pay(map);
    }

    @Override
    public Observable<BaseResponse<ExchangeBar>> exchangeMinute() {
        return mRepositoryManager.obtainRetrofitService(PayService.class)
                .exchangeMinute();
    }

}
