/*
 * Connects a SolvingActivity to its views. The constructor looks up fifteen views by id and stores
 * them in the activity's fields. It also routes taps on the cancel-order button to the activity's
 * no-argument onClick through a debouncing listener. unbind clears every field and the listener
 * and may run only once.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;
import com.eldatia.student.widget.HackyViewPager;
import com.eldatia.student.widget.ProgressView;

public class SolvingActivity_ViewBinding implements Unbinder {
  private SolvingActivity target;

  private View view2131296307;

  @UiThread
  public SolvingActivity_ViewBinding(SolvingActivity target) {
    // The window's decor view is searched, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolvingActivity_ViewBinding(final SolvingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", ProgressView.class);
    target.tv_progress_num = Utils.findRequiredViewAsType(source, R.id.tv_progress_num, "field 'tv_progress_num'", TextView.class);
    target.tv_progress_unit = Utils.findRequiredViewAsType(source, R.id.tv_progress_unit, "field 'tv_progress_unit'", TextView.class);
    target.tv_solve_state = Utils.findRequiredViewAsType(source, R.id.tv_solve_state, "field 'tv_solve_state'", TextView.class);
    target.tv_waiting_time = Utils.findRequiredViewAsType(source, R.id.tv_waiting_time, "field 'tv_waiting_time'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentId = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'tvStudentId'", TextView.class);
    target.ivStudentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'ivStudentAvatar'", ImageView.class);
    target.vpAskPics = Utils.findRequiredViewAsType(source, R.id.vp_ask_pics, "field 'vpAskPics'", HackyViewPager.class);
    target.tvAskPageNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_page_num, "field 'tvAskPageNum'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.ivTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'ivTeacherAvatar'", ImageView.class);
    target.tvCicleRed = Utils.findRequiredViewAsType(source, R.id.tv_cicle_red, "field 'tvCicleRed'", TextView.class);
    // The cancel button is both a field and a tap target. findRequiredView fetches it once,
    // castView checks that it is a Button, and the same view then takes the listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onClick'");
    target.btnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'", Button.class);
    view2131296307 = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so one quick
    // double tap opens a single confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view passed in is dropped, since this onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolvingActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.tv_progress_num = null;
    target.tv_progress_unit = null;
    target.tv_solve_state = null;
    target.tv_waiting_time = null;
    target.tvStudentName = null;
    target.tvStudentId = null;
    target.ivStudentAvatar = null;
    target.vpAskPics = null;
    target.tvAskPageNum = null;
    target.tvTeacherName = null;
    target.tvTeacher = null;
    target.ivTeacherAvatar = null;
    target.tvCicleRed = null;
    // After this, the activity's view fields are null; the progress listener checks progressView
    // before touching the views, so animation frames that arrive later are skipped.
    target.btnCancelOrder = null;

    // Detaching the listener removes the button's reference back to the activity.
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
  }
}
