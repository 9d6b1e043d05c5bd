/*
 * Implements MyAccountContract.Model as a thin pass-through: getLectureAccount looks up the
 * MyAccountService Retrofit interface through the inherited repository manager and returns that
 * service's Observable untouched.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.MyAccountContract;
import com.eldatia.student.mvp.model.api.service.MyAccountService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.LectureAccount;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyAccountModel extends BaseModel implements MyAccountContract.Model {
    @Inject
    public MyAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<LectureAccount>> getLectureAccount() {
        // No subscription, scheduler or error mapping is added here, so the caller owns threading
        // and disposal of the request.
        return mRepositoryManager.obtainRetrofitService(MyAccountService.class)
                .getLectureAccount();
    }
}
