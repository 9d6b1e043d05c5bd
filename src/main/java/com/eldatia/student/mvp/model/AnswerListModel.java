/*
 * Loads a list of answers from AnswerListService, filtered by an AnswerFilterRequest object rather
 * than a key-value map. The request goes to the service as is, and the Observable comes back
 * without threading or error handling, so the subscriber must supply both.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.AnswerListContract;
import com.eldatia.student.mvp.model.api.service.AnswerListService;
import com.eldatia.student.mvp.model.entry.Answer;
import com.eldatia.student.mvp.model.entry.AnswerFilterRequest;
import com.eldatia.student.mvp.model.entry.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class AnswerListModel extends BaseModel implements AnswerListContract.Model {

    @Inject
    public AnswerListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Answer>>> answerList(AnswerFilterRequest request) {
        // Filter values live entirely in the request object; this layer neither checks nor
        // defaults them.
        return mRepositoryManager.obtainRetrofitService(AnswerListService.class).answerList(request);
    }
}
