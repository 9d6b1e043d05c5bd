/*
 * Data layer for a fragment that shows suggested video feeds and the actions on them. The list
 * comes from SuggestedVideoService, while praise, collect, follow and share go to CommonService,
 * and each service is obtained from the repository manager on every call. Each method returns a
 * cold Observable that posts the given map as the request body only when subscribed.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.SuggestedVideoContract;
import com.eldatia.student.mvp.model.api.service.CommonService;
import com.eldatia.student.mvp.model.api.service.SuggestedVideoService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.Feeds;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment scope, unlike the activity-scoped models beside it.
 */
@FragmentScope
public class SuggestedVideoModel extends BaseModel implements SuggestedVideoContract.Model {
    @Inject
    public SuggestedVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Feeds>>> suggestedList(HashMap<String, Object> params) {
        // The only call here with a typed payload: a List of Feeds inside BaseResponse.
        return mRepositoryManager.obtainRetrofitService(SuggestedVideoService.class).suggestedList(params);
    }

    @Override
    public Observable<BaseResponse> praiseFire(HashMap<String, Object> params) {
        // Passes the HashMap where CommonService declares a Map parameter, which any HashMap
        // satisfies.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).praiseFire(params);
    }

    @Override
    public Observable<BaseResponse> praiseCancel(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).praiseCancel(params);
    }

    @Override
    public Observable<BaseResponse> collectFire(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).collectFire(params);
    }

    @Override
    public Observable<BaseResponse> collectCancel(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).collectCancel(params);
    }

    @Override
    public Observable<BaseResponse> follow(HashMap<String, Object> params) {
        // Only a follow call exists here; cancelling a follow is declared on
        // PersonalHomePageService.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).follow(params);
    }

    @Override
    public Observable<BaseResponse> shareFire(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shareFire(params);
    }
}
