/*
 * Connects AnswerListActivity's four view fields and three clickable views to the layout, and
 * undoes all of it in unbind. The filter label is both a field and a click source, so it is looked
 * up once and then cast. The back and search views are kept only so their listeners can be
 * detached later.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;
import com.eldatia.student.widget.LoadPageView;

public class AnswerListActivity_ViewBinding implements Unbinder {
  private AnswerListActivity target;

  private View tvFilterView;

  private View toolbarBackView;

  private View tvSearchView;

  @UiThread
  public AnswerListActivity_ViewBinding(AnswerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerListActivity_ViewBinding(final AnswerListActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // One lookup feeds both the field and the listener, so tvFilter and tvFilterView refer to the
    // same view.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    tvFilterView = view;
    // All three listeners forward to the single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAnswerList = Utils.findRequiredViewAsType(source, R.id.rv_answer_list, "field 'rvAnswerList'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerListActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvFilter = null;
    target.rvAnswerList = null;
    target.loadPageView = null;

    // Listeners are detached because these views may outlive the binding and would otherwise keep
    // a reference to the activity.
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
