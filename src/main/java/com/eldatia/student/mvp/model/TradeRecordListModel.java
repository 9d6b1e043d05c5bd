/*
 * Data layer for a trade-record list screen. Its single method asks TradeRecordListService,
 * obtained from the repository manager, for the records. It returns the BaseResponse-wrapped list
 * as an Observable that requests nothing until subscribed.
 */
package com.eldatia.student.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.eldatia.student.mvp.contract.TradeRecordListContract;
import com.eldatia.student.mvp.model.api.service.TradeRecordListService;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.TradeRecord;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class TradeRecordListModel extends BaseModel implements TradeRecordListContract.Model {
    @Inject
    public TradeRecordListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<TradeRecord>>> tradeRecordList() {
        // Takes no parameters, so no paging or filter values are passed from here.
        return mRepositoryManager.obtainRetrofitService(TradeRecordListService.class).tradeRecordList();
    }
}
