/*
 * Reports call events for an activity through ConnectingService: hangup and imRecord each forward
 * a parameter map and return a raw BaseResponse Observable with no typed payload. Neither method
 * retries or orders the two calls; if a sequence is needed, the subscriber has to chain them.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.ConnectingContract;
import com.eldatia.student.mvp.model.api.service.ConnectingService;
import com.eldatia.student.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class ConnectingModel extends BaseModel implements ConnectingContract.Model {

    @Inject
    public ConnectingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> hangup(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ConnectingService.class).hangup(params);
    }

    @Override
    public Observable<BaseResponse> imRecord(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(ConnectingService.class).imRecord(params);
    }
}
