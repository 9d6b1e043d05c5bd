/*
 * Sends login and verification-code requests to LoginService; both take String-to-String maps,
 * unlike the Object-valued maps the other models use. login returns a UserInfo payload while the
 * code request returns a raw BaseResponse, and neither adds threading or error handling.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.LoginContract;
import com.eldatia.student.mvp.model.api.service.LoginService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * @Description 功能描述：登录模型
 */

public class LoginModel extends BaseModel implements LoginContract.Model {


    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 登录请求接口
     */
    @Override
    public Observable<BaseResponse<UserInfo>> login(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).
                login(params);
    }

    @Override
    public Observable<BaseResponse> getVerifycode(Map<String, String> params) {
        // getVerifycode maps onto the service's sendVerifyCode, so the method name differs between
        // the two layers.
        return mRepositoryManager.obtainRetrofitService(LoginService.class).
                sendVerifyCode(params);
    }

    @Override
    public void bindQQ() {

    }

    @Override
    public void bindWeChat() {

    }
}
