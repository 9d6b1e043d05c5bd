/*
 * Loads the whole trade history in one request and shows it. requestTradeRecordList runs the model
 * call on the io scheduler, delivers the result on the main thread, and binds the subscription to
 * the view's lifecycle so it ends with the screen. On success the injected adapter receives the
 * rows, while the view's load page shows a no-data state either for an empty list or for a failed
 * response, using the server message in the failure case.
 */
package com.eldatia.student.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.eldatia.student.app.EldaTiaErrorHandleSubscriber;
import com.eldatia.student.mvp.contract.TradeRecordListContract;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.TradeRecord;
import com.eldatia.student.mvp.ui.adapter.TradeRecordListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 交易记录列表：一次取回全部记录，空列表显示无数据页
 */
@ActivityScope
public class TradeRecordListPresenter extends BasePresenter<TradeRecordListContract.Model, TradeRecordListContract.View> {
    @Inject
    RxErrorHandler mRxErrorHandler;
    @Inject
    List<TradeRecord> tradeRecordList;
    @Inject
    TradeRecordListAdapter tradeRecordListAdapter;

    @Inject
    public TradeRecordListPresenter(TradeRecordListContract.Model model, TradeRecordListContract.View rootView) {
        super(model, rootView);
    }

    public void requestTradeRecordList() {
        mModel.tradeRecordList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new EldaTiaErrorHandleSubscriber<BaseResponse<List<TradeRecord>>>(mRootView.getLoadViewPage()) {
                    @Override
                    public void onNext(BaseResponse<List<TradeRecord>> response) {
                        if (response.getSuccess()) {
                            // Both null and empty data count as no records, so the no-data page
                            // shows instead of an empty list; hideLoading runs only after rows
                            // have been added.
                            if (response.getData() != null && response.getData().size() > 0) {
                                tradeRecordListAdapter.addData(response.getData());
                                mRootView.hideLoading();
                            } else {
                                mRootView.getLoadViewPage().loadNoData();
                            }
                        } else {
                            // A failed response shows the same no-data page, but with the server's
                            // msg as its text.
                            mRootView.getLoadViewPage().loadNoData(response.getMsg());
                        }
                    }
                });
    }
}
