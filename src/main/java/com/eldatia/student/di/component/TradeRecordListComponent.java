/*
 * Dagger component under ActivityScope that pairs AppComponent with TradeRecordListModule, so
 * inject can fill the injected fields of a TradeRecordListActivity from both sources.
 */
package com.eldatia.student.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.eldatia.student.di.module.TradeRecordListModule;
import com.eldatia.student.mvp.ui.activity.TradeRecordListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TradeRecordListModule.class)
public interface TradeRecordListComponent {
    void inject(TradeRecordListActivity activity);
}
