/*
 * Binds AnswerFragment's views and click handling to an inflated layout and releases them on
 * unbind. The constructor looks up four fields by id and gives four views a debouncing click
 * listener that forwards to target.onClick. Each of those views is kept in a field so unbind can
 * remove its listener. unbind clears the fields and listeners and may run only once.
 */
package com.eldatia.student.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;
import com.eldatia.student.widget.wheelview.widget.WheelView;

public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  private View view2131296429;

  private View view2131296313;

  private View view2131296470;

  private View view2131296537;

  @UiThread
  public AnswerFragment_ViewBinding(final AnswerFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception thrown when the id is missing or the view has
    // the wrong type.
    target.wv_new = Utils.findRequiredViewAsType(source, R.id.wv_new, "field 'wv_new'", WheelView.class);
    // iv_award is both a field and a click source, so the view is found once, cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_award, "field 'iv_award' and method 'onClick'");
    target.iv_award = Utils.castView(view, R.id.iv_award, "field 'iv_award'", ImageView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog, "field 'btnDialog' and method 'onClick'");
    target.btnDialog = Utils.castView(view, R.id.btn_dialog, "field 'btnDialog'", Button.class);
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cvDialog = Utils.findRequiredViewAsType(source, R.id.cv_dialog, "field 'cvDialog'", CardView.class);
    // The search icon gets only a click listener, with no matching field on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_search_answer, "method 'onClick'");
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhezhao, "method 'onClick'");
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the null check above
    // instead of touching the views again.
    this.target = null;

    target.wv_new = null;
    target.iv_award = null;
    target.btnDialog = null;
    target.cvDialog = null;

    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
  }
}
