/*
 * Backs PersonalHomeDynamicallyContract.Model for a fragment-scoped screen with three pass-through
 * calls. homeFeedsNewsList goes to PersonalHomeDynamicallyService and returns a list of Feeds,
 * while praiseFire and praiseCancel go to CommonService and return an untyped BaseResponse. Each
 * method looks up its service through the inherited repository manager and returns the Observable
 * without subscribing.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.PersonalHomeDynamicallyContract;
import com.eldatia.student.mvp.model.api.service.CommonService;
import com.eldatia.student.mvp.model.api.service.PersonalHomeDynamicallyService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.Feeds;

import io.reactivex.Observable;

import java.util.Map;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class PersonalHomeDynamicallyModel extends BaseModel implements PersonalHomeDynamicallyContract.Model {
    @Inject
    public PersonalHomeDynamicallyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Feeds>>> homeFeedsNewsList(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(PersonalHomeDynamicallyService.class)
                .homeFeedsNewsList(map);
    }

    /**
     * The class keeps no praise state, so the caller must choose between praiseFire and
     * praiseCancel itself.
     */
    @Override
    public Observable<BaseResponse> praiseFire(Map<String,Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .praiseFire(map);
    }

    @Override
    public Observable<BaseResponse> praiseCancel(Map<String,Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .praiseCancel(map);
    }
}
