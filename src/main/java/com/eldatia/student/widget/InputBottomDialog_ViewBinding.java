/*
 * Butterknife view binding for InputBottomDialog. The constructor finds the input field and the
 * send button in the inflated view and assigns them to the dialog's fields, and unbind clears them
 * again.
 */
package com.eldatia.student.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.student.R;

public class InputBottomDialog_ViewBinding implements Unbinder {
  private InputBottomDialog target;

  @UiThread
  public InputBottomDialog_ViewBinding(InputBottomDialog target, View source) {
    this.target = target;

    // Required lookup: it fails, naming the field in its message, if the id is missing or the view
    // has another type.
    target.etCommentInput = Utils.findRequiredViewAsType(source, R.id.et_comment_input, "field 'etCommentInput'", EditText.class);
    target.btnCommentSend = Utils.findRequiredViewAsType(source, R.id.btn_comment_send, "field 'btnCommentSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputBottomDialog target = this.target;
    // Because target is cleared after the first unbind, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCommentInput = null;
    target.btnCommentSend = null;
  }
}
