/*
 * Fetches one answer's detail: the single method hands its parameter map to AnswerDetailService,
 * taken from the injected repository manager, and returns that Observable unchanged, adding no
 * threading or error handling. Being activity-scoped, one instance is reused within an activity
 * component.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.AnswerDetailContract;
import com.eldatia.student.mvp.model.api.service.AnswerDetailService;
import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class AnswerDetailModel extends BaseModel implements AnswerDetailContract.Model {

    @Inject
    public AnswerDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Answer>> answerDetail(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(AnswerDetailService.class).answerDetail(params);
    }
}
