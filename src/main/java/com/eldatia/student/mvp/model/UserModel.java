/*
 * Fulfils UserContract.Model by fetching pages of users from UserService, which is obtained
 * through the repository manager on each request.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.UserContract;
import com.eldatia.student.mvp.model.api.service.UserService;
import com.eldatia.student.mvp.model.entry.User;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {
    /**
     * Page size sent with every request. For example, getUsers(20, false) asks the service for 10
     * users after id 20.
     */
    public static final int USERS_PER_PAGE = 10;

    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 取 id 大于 lastIdQueried 的一页用户；没有缓存，update 不影响结果
     */
    @Override
    public Observable<List<User>> getUsers(int lastIdQueried, boolean update) {
        // The service is looked up on every call rather than being stored in a field.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUsers(lastIdQueried, USERS_PER_PAGE);
    }
}
