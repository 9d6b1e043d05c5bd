/*
 * Wires the trade record list screen at activity scope. It exposes four bindings: the stored view,
 * a new empty TradeRecord list, a TradeRecordListAdapter built with the item_trade_record_list
 * layout over the list the graph supplies, and the injected TradeRecordListModel as the contract
 * model.
 */
package com.eldatia.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.R;
import com.eldatia.student.mvp.contract.TradeRecordListContract;
import com.eldatia.student.mvp.model.TradeRecordListModel;
import com.eldatia.student.mvp.model.entry.TradeRecord;
import com.eldatia.student.mvp.ui.adapter.TradeRecordListAdapter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public class TradeRecordListModule {
    private TradeRecordListContract.View view;

    /**
     * 构建TradeRecordListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TradeRecordListModule(TradeRecordListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TradeRecordListContract.View provideTradeRecordListView() {
        return this.view;
    }

    /**
     * Returns a new empty ArrayList each time it is invoked.
     */
    @ActivityScope
    @Provides
    List<TradeRecord> provideTradeRecordList() {
        return new ArrayList<>();
    }

    /**
     * Takes the list from the graph's List<TradeRecord> binding rather than making its own.
     */
    @ActivityScope
    @Provides
    TradeRecordListAdapter provideTradeRecordListAdapter(List<TradeRecord> list) {
        return new TradeRecordListAdapter(R.layout.item_trade_record_list, list);
    }

    @ActivityScope
    @Provides
    TradeRecordListContract.Model provideTradeRecordListModel(TradeRecordListModel model) {
        return model;
    }
}
