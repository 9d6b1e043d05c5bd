/*
 * Submits a user's profile for an activity: commit sends a whole UserInfo object to
 * CompleteInfoService, rather than a parameter map, and the response carries a UserInfo, so the
 * caller receives the server's version of the record after saving.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.CompleteInfoContract;
import com.eldatia.student.mvp.model.api.service.CompleteInfoService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CompleteInfoModel extends BaseModel implements CompleteInfoContract.Model {

    @Inject
    public CompleteInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> commit(UserInfo params) {
        return mRepositoryManager.obtainRetrofitService(CompleteInfoService.class).commit(params);
    }


}
