/*
 * Implements ShortVideoContract.Model as a set of pass-through calls on CommonService, one for
 * loading a list of Feeds and six for actions that return an untyped BaseResponse. Every method
 * looks up CommonService through the inherited repository manager, forwards its HashMap untouched
 * and returns the service Observable without subscribing or picking threads.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.ShortVideoContract;
import com.eldatia.student.mvp.model.api.service.CommonService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.Feeds;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ShortVideoModel extends BaseModel implements ShortVideoContract.Model {
    @Inject
    public ShortVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Feeds>>> homeFeedsLikeList(HashMap<String,Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .homeFeedsLikeList(map);
    }

    /**
     * The class keeps no praise or collect state, so the caller decides whether to call the Fire
     * or Cancel variant; calling the same one twice sends two requests.
     */
    @Override
    public Observable<BaseResponse> praiseFire(HashMap<String,Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .praiseFire(map);
    }

    @Override
    public Observable<BaseResponse> praiseCancel(HashMap<String,Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .praiseCancel(map);
    }

    @Override
    public Observable<BaseResponse> collectFire(HashMap<String,Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .collectFire(map);
    }

    @Override
    public Observable<BaseResponse> collectCancel(HashMap<String,Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .collectCancel(map);
    }

    @Override
    public Observable<BaseResponse> follow(HashMap<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .follow(map);
    }

    /**
     * shareFire has no paired cancel method and follows the same map-in, BaseResponse-out shape as
     * the other actions.
     */
    @Override
    public Observable<BaseResponse> shareFire(HashMap<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .shareFire(map);
    }
}
