/*
 * Connects a SolvedActivity to its views. The constructor looks up eight views by id and stores
 * them in the activity's fields. It also routes taps on the hang-up and call views to the
 * activity's onClick(View), passing the tapped view. unbind undoes all of this and may run only
 * once per binding.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;
import com.eldatia.student.widget.HackyViewPager;

public class SolvedActivity_ViewBinding implements Unbinder {
  private SolvedActivity target;

  private View view2131296449;

  private View view2131296431;

  @UiThread
  public SolvedActivity_ViewBinding(SolvedActivity target) {
    // The window's decor view is searched, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolvedActivity_ViewBinding(final SolvedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentId = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'tvStudentId'", TextView.class);
    target.ivStudentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'ivStudentAvatar'", ImageView.class);
    target.vpAnswerPics = Utils.findRequiredViewAsType(source, R.id.vp_answer_pics, "field 'vpAnswerPics'", HackyViewPager.class);
    target.tvAnswerPageNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_page_num, "field 'tvAnswerPageNum'", TextView.class);
    target.llNoticeBottom = Utils.findRequiredViewAsType(source, R.id.ll_notice_bottom, "field 'llNoticeBottom'", LinearLayout.class);
    target.llMobileBottom = Utils.findRequiredViewAsType(source, R.id.ll_mobile_bottom, "field 'llMobileBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hang_up, "method 'onClick'");
    // The listener views are kept so unbind can detach their listeners.
    view2131296449 = view;
    // The debouncing listener drops taps that arrive before the main thread has finished with the
    // previous one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    view2131296431 = view;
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
    SolvedActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDown = null;
    target.tvStudentName = null;
    target.tvStudentId = null;
    target.ivStudentAvatar = null;
    target.vpAnswerPics = null;
    target.tvAnswerPageNum = null;
    target.llNoticeBottom = null;
    target.llMobileBottom = null;

    // Detaching the listeners removes the views' references back to the activity held by the
    // anonymous listeners.
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
  }
}
