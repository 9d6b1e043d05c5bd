/*
 * Connects CommentActivity's view fields to the layout and sends clicks on the submit and collect
 * buttons to its onClick. The constructor looks up each required view by id and casts it, so a
 * missing or mistyped view fails while binding. unbind reverses this: it nulls the activity's
 * fields and detaches both click listeners, and it may be called only once.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View btnSubmitView;
  private View btnCollectView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the view is missing or is of
    // the wrong type.
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentId = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'tvStudentId'", TextView.class);
    target.ivStudentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'ivStudentAvatar'", ImageView.class);
    target.ratingComment = Utils.findRequiredViewAsType(source, R.id.rating_comment, "field 'ratingComment'", AppCompatRatingBar.class);
    target.cbOne = Utils.findRequiredViewAsType(source, R.id.cb_one, "field 'cbOne'", CheckBox.class);
    target.cbTwo = Utils.findRequiredViewAsType(source, R.id.cb_two, "field 'cbTwo'", CheckBox.class);
    target.cbThree = Utils.findRequiredViewAsType(source, R.id.cb_three, "field 'cbThree'", CheckBox.class);
    target.cbFourth = Utils.findRequiredViewAsType(source, R.id.cb_fourth, "field 'cbFourth'", CheckBox.class);
    // The submit view is looked up once and used both as the field and as the click source; its
    // reference is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debouncing forwards the click to onClick but ignores further clicks that come in quick
    // succession, which stops a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The collect button has no field in the activity, so only the view reference is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_collect, "method 'onClick'");
    btnCollectView = view;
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
    CommentActivity target = this.target;
    // A second unbind finds target cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStudentName = null;
    target.tvStudentId = null;
    target.ivStudentAvatar = null;
    target.ratingComment = null;
    target.cbOne = null;
    target.cbTwo = null;
    target.cbThree = null;
    target.cbFourth = null;
    target.btnSubmit = null;

    // Listeners are detached so the views stop holding references back to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
  }
}
