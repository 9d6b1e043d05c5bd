/*
 * Attaches RechargeActivity's nine view fields to its layout and wires five of those views to
 * callbacks. The two payment rows and the pay button go to onClick, and the two payment checkboxes
 * go to onCheckedChanged. Every view that gets a listener is also kept in a private field, so
 * unbind can still remove the listener after the activity's fields are set to null.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;
import com.eldatia.student.widget.RadioButtonGridView;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * These five private view fields exist only so unbind can reach the listened-to views after the
   * activity's own references are gone.
   */
  private View rlZfbPayView;

  private View rlWxPayView;

  private View btnPayView;

  private View cbZfbPayView;

  private View cbWxPayView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at once, and the message names the field.
    target.ivStudentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'ivStudentAvatar'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentId = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'tvStudentId'", TextView.class);
    // The description names both the field and the method because this one view serves both; it
    // appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_zfb_pay, "field 'rl_zfb_pay' and method 'onClick'");
    target.rl_zfb_pay = Utils.castView(view, R.id.rl_zfb_pay, "field 'rl_zfb_pay'", RelativeLayout.class);
    rlZfbPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "field 'rl_wx_pay' and method 'onClick'");
    target.rl_wx_pay = Utils.castView(view, R.id.rl_wx_pay, "field 'rl_wx_pay'", RelativeLayout.class);
    rlWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price grid gets no listener here, so it is bound as a field only and needs no private
    // copy.
    target.rb_gridview_price = Utils.findRequiredViewAsType(source, R.id.rb_gridview_price, "field 'rb_gridview_price'", RadioButtonGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Checkboxes get a plain checked-change listener, not the debouncing click wrapper, so every
    // state change reaches the activity, including changes made by code calling setChecked.
    view = Utils.findRequiredView(source, R.id.cb_zfb_pay, "field 'cb_zfb_pay' and method 'onCheckedChanged'");
    target.cb_zfb_pay = Utils.castView(view, R.id.cb_zfb_pay, "field 'cb_zfb_pay'", CheckBox.class);
    cbZfbPayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both checkboxes share one handler, which receives the button that changed and its new
        // state.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wx_pay, "field 'cb_wx_pay' and method 'onCheckedChanged'");
    target.cb_wx_pay = Utils.castView(view, R.id.cb_wx_pay, "field 'cb_wx_pay'", CheckBox.class);
    cbWxPayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStudentAvatar = null;
    target.tvStudentName = null;
    target.tvStudentId = null;
    target.rl_zfb_pay = null;
    target.rl_wx_pay = null;
    target.rb_gridview_price = null;
    target.btn_pay = null;
    target.cb_zfb_pay = null;
    target.cb_wx_pay = null;

    // Each listener is removed before its view reference is dropped, so after unbind none of these
    // views calls back into the activity.
    rlZfbPayView.setOnClickListener(null);
    rlZfbPayView = null;
    rlWxPayView.setOnClickListener(null);
    rlWxPayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    ((CompoundButton) cbZfbPayView).setOnCheckedChangeListener(null);
    cbZfbPayView = null;
    ((CompoundButton) cbWxPayView).setOnCheckedChangeListener(null);
    cbWxPayView = null;
  }
}
