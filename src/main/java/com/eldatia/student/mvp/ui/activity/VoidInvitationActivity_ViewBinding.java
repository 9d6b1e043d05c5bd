/*
 * Binds VoidInvitationActivity's answer button field to the view with id iv_phone_answer and
 * clears it on unbind. By default it searches the window's decor view; the two-argument
 * constructor searches a given root instead.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.student.R;

public class VoidInvitationActivity_ViewBinding implements Unbinder {
  private VoidInvitationActivity target;

  @UiThread
  public VoidInvitationActivity_ViewBinding(VoidInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoidInvitationActivity_ViewBinding(VoidInvitationActivity target, View source) {
    this.target = target;

    // This throws if the view is missing or is not an ImageView, naming the field in its message.
    target.iv_phone_answer = Utils.findRequiredViewAsType(source, R.id.iv_phone_answer, "field 'iv_phone_answer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoidInvitationActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_phone_answer = null;
  }
}
