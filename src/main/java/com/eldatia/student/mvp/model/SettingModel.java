/*
 * Implements SettingContract.Model with two argument-free calls to SettingService, obtained
 * through the inherited repository manager: appUpgrade returns an AppUpgrade response and logout
 * returns an untyped BaseResponse.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.SettingContract;
import com.eldatia.student.mvp.model.api.service.SettingService;
import com.eldatia.student.mvp.model.entry.AppUpgrade;
import com.eldatia.student.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {
    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<AppUpgrade>> appUpgrade() {
        return mRepositoryManager.obtainRetrofitService(SettingService.class)
                .appUpgrade();
    }

    /**
     * logout only returns the request Observable; no local state is changed here, so anything to
     * clear on logout must be handled by the caller.
     */
    @Override
    public Observable<BaseResponse> logout() {
        return mRepositoryManager.obtainRetrofitService(SettingService.class)
                .logout();
    }
}
