/*
 * Wires the order finish screen's views into the fields of an OrderFinishActivity and releases
 * them again. The constructor finds each view by id under a source view and casts it to the
 * field's type. btn_back and btn_comment share one debounced listener pattern that passes the
 * clicked view to the activity's onClick(View), which then switches on the id. unbind clears the
 * fields and both listeners, and a second call throws.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;
import com.eldatia.student.widget.HackyViewPager;
import com.eldatia.student.widget.TextViewWithoutPaddings;

public class OrderFinishActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings were already cleared.
   */
  private OrderFinishActivity target;

  /**
   * Held so unbind can remove the listener once the activity's btnBack field is null.
   */
  private View btnBackView;

  /**
   * Same role as btnBackView, for the comment button.
   */
  private View btnCommentView;

  /**
   * Binds against the decor view, so ids are searched across the whole window once the content
   * view is set.
   */
  @UiThread
  public OrderFinishActivity_ViewBinding(OrderFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFinishActivity_ViewBinding(final OrderFinishActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, and the quoted text names the field in the
    // message.
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentId = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'tvStudentId'", TextView.class);
    target.ivStudentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'ivStudentAvatar'", ImageView.class);
    target.rlCurrentTime = Utils.findRequiredViewAsType(source, R.id.rl_current_time, "field 'rlCurrentTime'", RelativeLayout.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextViewWithoutPaddings.class);
    target.rlAllTime = Utils.findRequiredViewAsType(source, R.id.rl_all_time, "field 'rlAllTime'", RelativeLayout.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextViewWithoutPaddings.class);
    target.vpAnswerPics = Utils.findRequiredViewAsType(source, R.id.vp_answer_pics, "field 'vpAnswerPics'", HackyViewPager.class);
    target.tvAnswerPageNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_page_num, "field 'tvAnswerPageNum'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // Looked up as a plain View because it fills the field and also takes the click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Debounced, so quick repeat taps on back reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because onClick tells the two buttons apart by their
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onClick'");
    target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", Button.class);
    btnCommentView = view;
    // Same debounced forwarding as the back button, so both buttons arrive in the one onClick.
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
    // Local copy lets the fields be cleared after the target reference is dropped.
    OrderFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStudentName = null;
    target.tvStudentId = null;
    target.ivStudentAvatar = null;
    target.rlCurrentTime = null;
    target.tvCurrentTime = null;
    target.rlAllTime = null;
    target.tvAllTime = null;
    target.vpAnswerPics = null;
    target.tvAnswerPageNum = null;
    target.ivShare = null;
    target.btnBack = null;
    target.btnComment = null;

    // Detaching both listeners stops the buttons from holding the activity through the captured
    // target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
  }
}
