/*
 * Implements PersonalHomeLikeContract.Model for a fragment-scoped screen: homeFeedsLikeList passes
 * a parameter map to CommonService through the inherited repository manager and returns an
 * Observable of a list of Feeds.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.PersonalHomeLikeContract;
import com.eldatia.student.mvp.model.api.service.CommonService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.Feeds;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class PersonalHomeLikeModel extends BaseModel implements PersonalHomeLikeContract.Model {
    @Inject
    public PersonalHomeLikeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Feeds>>> homeFeedsLikeList(HashMap<String,Object> map) {
        // ShortVideoModel calls the same CommonService method, so a change to its request or
        // response shape touches both models.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .homeFeedsLikeList(map);
    }

}
