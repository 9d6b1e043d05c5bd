/*
 * Gives the main activity three parameterless calls: an app upgrade check and killed through
 * MainTabService, and the current user's info through CommonService. Each returns the service
 * Observable unchanged; appUpgrade and the user info carry typed payloads, while killed yields a
 * raw BaseResponse.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.MainTabContract;
import com.eldatia.student.mvp.model.api.service.CommonService;
import com.eldatia.student.mvp.model.api.service.MainTabService;
import com.eldatia.student.mvp.model.entry.AppUpgrade;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @Description 功能描述：主界面模型
 */

@ActivityScope
public class MainTabModel extends BaseModel implements MainTabContract.Model {

    @Inject
    public MainTabModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<AppUpgrade>> appUpgrade() {
        return mRepositoryManager.obtainRetrofitService(MainTabService.class).appUpgrade();
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getUsetInfo() {
        // This is the same CommonService.getUserInfo call that AskModel.getUserInfo uses, so both
        // models receive the same response shape.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserInfo();

    }

    @Override
    public Observable<BaseResponse> killed() {
        return mRepositoryManager.obtainRetrofitService(MainTabService.class).killed();

    }
}
