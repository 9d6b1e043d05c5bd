/*
 * Wires the views of a CompleteInfoActivity layout to the activity's fields and routes clicks on
 * six of them to the activity's single onClick method. The constructor looks up each view by id
 * inside a source view, casts it to the field's type, and keeps the clickable views so their
 * listeners can be detached later. unbind clears every field and listener, and it may be called
 * only once per binding.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private CompleteInfoActivity target;

  /**
   * Each of these six fields keeps one clickable view found in the constructor, so unbind can
   * remove its listener even after the activity's own fields are nulled.
   */
  private View view2131296528;

  private View view2131296497;

  private View view2131296508;

  private View view2131296496;

  private View view2131296312;

  private View view2131296323;

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // With no source given, lookups search the whole window decor view, so the layout must already
    // be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw instead of returning null when an id is absent, so a view
    // missing from the layout fails here rather than on first use; the quoted text names the field
    // in that error.
    target.tv_eldatia = Utils.findRequiredViewAsType(source, R.id.tv_eldatia, "field 'tv_eldatia'", TextView.class);
    // Clickable views are found once as a plain View and then cast for the field, and that same
    // instance is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'll_sex' and method 'onClick'");
    target.ll_sex = Utils.castView(view, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    view2131296528 = view;
    // Every clickable view forwards to the same target.onClick with the clicked view, so the
    // activity must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onClick'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'll_grade' and method 'onClick'");
    target.ll_grade = Utils.castView(view, R.id.ll_grade, "field 'll_grade'", LinearLayout.class);
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'll_birthday' and method 'onClick'");
    target.ll_birthday = Utils.castView(view, R.id.ll_birthday, "field 'll_birthday'", LinearLayout.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click listener, so presses on it reach no handler set in this binding.
    target.btn_get_verifycode = Utils.findRequiredViewAsType(source, R.id.btn_get_verifycode, "field 'btn_get_verifycode'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'onClick'");
    target.btn_skip = Utils.castView(view, R.id.btn_skip, "field 'btn_skip'", Button.class);
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_verifycode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'et_verifycode'", EditText.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.et_school = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'et_school'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // A second unbind call throws IllegalStateException because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so the binding no longer holds the activity.
    this.target = null;

    target.tv_eldatia = null;
    target.ll_sex = null;
    target.ll_city = null;
    target.ll_grade = null;
    target.ll_birthday = null;
    target.btn_get_verifycode = null;
    target.btn_commit = null;
    target.btn_skip = null;
    target.et_name = null;
    target.tv_sex = null;
    target.tv_grade = null;
    target.et_mobile = null;
    target.et_verifycode = null;
    target.tv_city = null;
    target.et_school = null;
    target.tv_birthday = null;

    // Listeners are removed through the saved views rather than the target fields, which were just
    // nulled.
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
