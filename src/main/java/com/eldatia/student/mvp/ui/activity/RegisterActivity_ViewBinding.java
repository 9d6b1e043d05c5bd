package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnGetVerifycodeView;

  private View btnLoginView;

  private View tvAgreementView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verifycode_content = Utils.findRequiredViewAsType(source, R.id.et_verifycode_content, "field 'et_verifycode_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verifycode, "field 'btn_get_verifycode' and method 'onClick'");
    target.btn_get_verifycode = Utils.castView(view, R.id.btn_get_verifycode, "field 'btn_get_verifycode'", Button.class);
    btnGetVerifycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementView = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_verifycode_content = null;
    target.btn_get_verifycode = null;
    target.btn_login = null;

    btnGetVerifycodeView.setOnClickListener(null);
    btnGetVerifycodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
