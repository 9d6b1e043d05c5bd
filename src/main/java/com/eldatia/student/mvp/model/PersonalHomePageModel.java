/*
 * Implements PersonalHomePageContract.Model with three pass-through network calls, each taking a
 * parameter map and returning the service Observable unchanged. homeFeedsPage and followCancel go
 * to PersonalHomePageService, while follow goes to CommonService; each service is looked up
 * through the inherited repository manager.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.PersonalHomePageContract;
import com.eldatia.student.mvp.model.api.service.CommonService;
import com.eldatia.student.mvp.model.api.service.PersonalHomePageService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.PersonalHome;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class PersonalHomePageModel extends BaseModel implements PersonalHomePageContract.Model {
    @Inject
    public PersonalHomePageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<PersonalHome>> homeFeedsPage(HashMap<String,Object> map) {
        return mRepositoryManager.obtainRetrofitService(PersonalHomePageService.class)
                .homeFeedsPage(map);
    }

    /**
     * follow and followCancel sit on different service interfaces, so editing the method on one
     * interface does not change the other call.
     */
    @Override
    public Observable<BaseResponse> follow(HashMap<String,Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .follow(map);
    }

    @Override
    public Observable<BaseResponse> followCancel(HashMap<String,Object> map) {
        return mRepositoryManager.obtainRetrofitService(PersonalHomePageService.class)
                .followCancel(map);
    }
}
