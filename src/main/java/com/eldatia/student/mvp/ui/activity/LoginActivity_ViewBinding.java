/*
 * Wires LoginActivity's views to its fields and its click handler. The constructor looks up each
 * view by id under the given root, assigns the typed fields on the target and attaches a
 * debouncing click listener that forwards to target.onClick. Views that got a listener are kept in
 * fields so that unbind can detach those listeners later. unbind works once per instance.
 */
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These fields hold the views that received a click listener, only so that unbind can clear
   * those listeners. The two EditTexts get no listener, so they are not stored here.
   */
  private View btnGetVerifycodeView;

  private View btnLoginView;

  private View btnQqLoginView;

  private View tvAgreementView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form binds against the window's decor view, so every id in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_get_verifycode, "field 'btn_get_verifycode' and method 'onClick'");
    target.btn_get_verifycode = Utils.castView(view, R.id.btn_get_verifycode, "field 'btn_get_verifycode'", Button.class);
    btnGetVerifycodeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call onClick twice.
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
    view = Utils.findRequiredView(source, R.id.btn_qq_login, "field 'btn_qq_login' and method 'onClick'");
    target.btn_qq_login = Utils.castView(view, R.id.btn_qq_login, "field 'btn_qq_login'", Button.class);
    btnQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verifycode_content = Utils.findRequiredViewAsType(source, R.id.et_verifycode_content, "field 'et_verifycode_content'", EditText.class);
    // tv_agreement has a click handler but no field on the target. Only its listener is attached,
    // and unbind has no field to null for it.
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
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_get_verifycode = null;
    target.btn_login = null;
    target.btn_qq_login = null;
    target.et_phone = null;
    target.et_verifycode_content = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity through the
    // captured final target.
    btnGetVerifycodeView.setOnClickListener(null);
    btnGetVerifycodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnQqLoginView.setOnClickListener(null);
    btnQqLoginView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
