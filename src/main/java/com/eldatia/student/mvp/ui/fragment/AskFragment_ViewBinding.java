/*
 * Binds the AskFragment layout to the fragment. The constructor looks up each required view in
 * `source`, stores a typed reference in the fragment's field and attaches debounced click
 * listeners that all forward to `target.onClick`, so the fragment has to tell clicks apart by view
 * id. The six clickable views are also kept in this object's fields so `unbind` can detach their
 * listeners. `rl_grade` and `rl_subject` have no fragment field and are bound only as click
 * targets. `unbind` may run once: it nulls the fragment's view fields and this object's
 * references, and a second call throws.
 */
package com.eldatia.student.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;
import com.eldatia.student.widget.DragGridView;

public class AskFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by `unbind`, where a null value also marks the bindings as
   * already released.
   */
  private AskFragment target;

  /**
   * Kept only so `unbind` can remove the listener attached below; the other `*View` fields follow
   * the same pattern for their own clickable view.
   */
  private View ivSendView;

  private View tvGradeContentView;

  private View tvSubjectContentView;

  private View flAudioSpeakItemView;

  private View rlGradeView;

  private View rlSubjectView;

  @UiThread
  public AskFragment_ViewBinding(final AskFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is absent from `source`, and the description string
    // names the field and method in that error; `castView` then checks the type before the
    // fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'iv_send' and method 'onClick'");
    target.iv_send = Utils.castView(view, R.id.iv_send, "field 'iv_send'", ImageView.class);
    ivSendView = view;
    // A debouncing listener ignores a tap on any debounced view until the main thread runs the
    // re-enable step posted by the previous tap, so a fast double tap reaches `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in a single call, and nothing is kept here
    // for them because `unbind` only has to clear the fragment field.
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.tv_student_id = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'tv_student_id'", TextView.class);
    target.iv_student_avatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'iv_student_avatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_grade_content, "field 'tv_grade_content' and method 'onClick'");
    target.tv_grade_content = Utils.castView(view, R.id.tv_grade_content, "field 'tv_grade_content'", TextView.class);
    tvGradeContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subject_content, "field 'tv_subject_content' and method 'onClick'");
    target.tv_subject_content = Utils.castView(view, R.id.tv_subject_content, "field 'tv_subject_content'", TextView.class);
    tvSubjectContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvPic'", DragGridView.class);
    target.ivAddImage = Utils.findRequiredViewAsType(source, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    target.rlAudioRecord = Utils.findRequiredViewAsType(source, R.id.rl_audio_record, "field 'rlAudioRecord'", RelativeLayout.class);
    target.llAudioSpeak = Utils.findRequiredViewAsType(source, R.id.ll_audio_speak, "field 'llAudioSpeak'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_audio_speak_item, "field 'flAudioSpeakItem' and method 'onClick'");
    target.flAudioSpeakItem = Utils.castView(view, R.id.fl_audio_speak_item, "field 'flAudioSpeakItem'", FrameLayout.class);
    flAudioSpeakItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAudioPlayingAnimation = Utils.findRequiredViewAsType(source, R.id.iv_audio_playing_animation, "field 'ivAudioPlayingAnimation'", ImageView.class);
    target.tvAudioDuration = Utils.findRequiredViewAsType(source, R.id.tv_audio_duration, "field 'tvAudioDuration'", TextView.class);
    // The fragment has no field for this row, so the view is only looked up and kept locally for
    // removing its listener later.
    view = Utils.findRequiredView(source, R.id.rl_grade, "method 'onClick'");
    rlGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subject, "method 'onClick'");
    rlSubjectView = view;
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
    AskFragment target = this.target;
    // The check makes a repeated `unbind` fail at once, before it could reach the listener fields
    // that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the destroyed layout, so the
    // view tree is not kept alive by the fragment.
    target.iv_send = null;
    target.tv_student_name = null;
    target.tv_student_id = null;
    target.iv_student_avatar = null;
    target.tv_grade_content = null;
    target.tv_subject_content = null;
    target.gvPic = null;
    target.ivAddImage = null;
    target.rlAudioRecord = null;
    target.llAudioSpeak = null;
    target.flAudioSpeakItem = null;
    target.ivAudioPlayingAnimation = null;
    target.tvAudioDuration = null;

    // The anonymous listeners capture the fragment, so removing them stops each view from holding
    // a reference back to it.
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    tvGradeContentView.setOnClickListener(null);
    tvGradeContentView = null;
    tvSubjectContentView.setOnClickListener(null);
    tvSubjectContentView = null;
    flAudioSpeakItemView.setOnClickListener(null);
    flAudioSpeakItemView = null;
    rlGradeView.setOnClickListener(null);
    rlGradeView = null;
    rlSubjectView.setOnClickListener(null);
    rlSubjectView = null;
  }
}
