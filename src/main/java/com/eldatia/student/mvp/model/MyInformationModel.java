/*
 * Implements MyInformationContract.Model with one pass-through: commit sends the given UserInfo
 * through CommonService, obtained from the inherited repository manager, and returns the resulting
 * Observable of a UserInfo response.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.MyInformationContract;
import com.eldatia.student.mvp.model.api.service.CommonService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyInformationModel extends BaseModel implements MyInformationContract.Model {
    @Inject
    public MyInformationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> commit(UserInfo userInfo) {
        // The argument is forwarded as is; nothing here checks it for null or subscribes to the
        // result.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .commit(userInfo);
    }

}
