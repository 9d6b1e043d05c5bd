/*
 * Binds TradeRecordListActivity's list and loading-view fields to views found by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. If a view is missing or has the wrong type,
 * findRequiredViewAsType throws, naming the field in its message.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.student.R;
import com.eldatia.student.widget.LoadPageView;

public class TradeRecordListActivity_ViewBinding implements Unbinder {
  private TradeRecordListActivity target;

  @UiThread
  public TradeRecordListActivity_ViewBinding(TradeRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeRecordListActivity_ViewBinding(TradeRecordListActivity target, View source) {
    this.target = target;

    target.rvTradeRecord = Utils.findRequiredViewAsType(source, R.id.rv_trade_record, "field 'rvTradeRecord'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeRecordListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fields are null, which the activity's null checks in showLoading and
    // hideLoading allow for.
    target.rvTradeRecord = null;
    target.loadPageView = null;
  }
}
