/*
 * Supplies a top list of answers for a fragment: answerTop forwards its parameter map to
 * AnswerService and returns the Observable of a BaseResponse holding a List of Answer. Fragment
 * scope ties one instance to each fragment component.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.AnswerContract;
import com.eldatia.student.mvp.model.api.service.AnswerService;
import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class AnswerModel extends BaseModel implements AnswerContract.Model {

    @Inject
    public AnswerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Answer>>> answerTop(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(AnswerService.class).answerTop(params);
    }
}
