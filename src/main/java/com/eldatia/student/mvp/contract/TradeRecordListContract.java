/*
 * Contract for a trade-record list: the Model fetches the whole list in one parameterless call
 * wrapped in a BaseResponse Observable, and the View supplies its Activity and a LoadPageView.
 */
package com.eldatia.student.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.eldatia.student.mvp.model.entry.BaseResponse;
import com.eldatia.student.mvp.model.entry.TradeRecord;
import com.eldatia.student.widget.LoadPageView;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description 功能描述：交易记录列表
 */
public interface TradeRecordListContract {

    interface Model extends IModel {
        /**
         * With no page or filter arguments, every call requests the same list.
         */
        Observable<BaseResponse<List<TradeRecord>>> tradeRecordList();

    }

    interface View extends IView {
        Activity getActivity();

        LoadPageView getLoadViewPage();
    }
}
