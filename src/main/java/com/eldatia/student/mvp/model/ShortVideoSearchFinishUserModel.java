/*
 * Implements ShortVideoSearchFinishUserContract.Model for a fragment-scoped screen: userList sends
 * a parameter map to ShortVideoSearchService through the inherited repository manager and returns
 * an Observable of a list of ShortVideoSearchUser entries.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.ShortVideoSearchFinishUserContract;
import com.eldatia.student.mvp.model.api.service.ShortVideoSearchService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.ShortVideoSearchUser;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class ShortVideoSearchFinishUserModel extends BaseModel implements ShortVideoSearchFinishUserContract.Model {
    @Inject
    public ShortVideoSearchFinishUserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<ShortVideoSearchUser>>> userList(HashMap<String, Object> map) {
        // The map is passed unchanged and the Observable returned as is, so any request keys must
        // already be set by the caller.
        return mRepositoryManager.obtainRetrofitService(ShortVideoSearchService.class).userList(map);
    }

}
