/*
 * Wires the order detail screen's views into the fields of an OrderDetailActivity and releases
 * them again. The constructor looks up each view by id under a source view and casts it to the
 * field's type. It also gives the audio item a debounced click listener that calls the activity's
 * no-argument onClick. unbind clears every field, detaches that listener and nulls the target, so
 * a second unbind throws.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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
import com.eldatia.student.widget.HackyViewPager;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own flAudioSpeakItem field
   * has been cleared.
   */
  private View flAudioSpeakItemView;

  /**
   * Searches the window's decor view, so ids are found anywhere in the activity's layout; the
   * content view has to be set before this runs.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in the error message.
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvDateContent = Utils.findRequiredViewAsType(source, R.id.tv_date_content, "field 'tvDateContent'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.tvTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_time_content, "field 'tvTimeContent'", TextView.class);
    target.llAudioSpeak = Utils.findRequiredViewAsType(source, R.id.ll_audio_speak, "field 'llAudioSpeak'", LinearLayout.class);
    // Looked up as a plain View first because it is needed twice: once cast into the field and
    // once to receive the click listener.
    view = Utils.findRequiredView(source, R.id.fl_audio_speak_item, "field 'flAudioSpeakItem' and method 'onClick'");
    target.flAudioSpeakItem = Utils.castView(view, R.id.fl_audio_speak_item, "field 'flAudioSpeakItem'", FrameLayout.class);
    flAudioSpeakItemView = view;
    // The debouncing listener drops quick repeat clicks, so a double tap on the audio item reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivAudioPlayingAnimation = Utils.findRequiredViewAsType(source, R.id.iv_audio_playing_animation, "field 'ivAudioPlayingAnimation'", ImageView.class);
    target.tvAudioDuration = Utils.findRequiredViewAsType(source, R.id.tv_audio_duration, "field 'tvAudioDuration'", TextView.class);
    target.vpAskPics = Utils.findRequiredViewAsType(source, R.id.vp_ask_pics, "field 'vpAskPics'", HackyViewPager.class);
    target.tvAskPageNum = Utils.findRequiredViewAsType(source, R.id.tv_ask_page_num, "field 'tvAskPageNum'", TextView.class);
    target.vpAnswerPics = Utils.findRequiredViewAsType(source, R.id.vp_answer_pics, "field 'vpAnswerPics'", HackyViewPager.class);
    target.tvAnswerPageNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_page_num, "field 'tvAnswerPageNum'", TextView.class);
    target.cvTopic = Utils.findRequiredViewAsType(source, R.id.cv_topic, "field 'cvTopic'", CardView.class);
    target.cvAnswer = Utils.findRequiredViewAsType(source, R.id.cv_answer, "field 'cvAnswer'", CardView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the fields be cleared after this.target is already null.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderState = null;
    target.tvDateContent = null;
    target.rlTime = null;
    target.tvTimeContent = null;
    target.llAudioSpeak = null;
    target.flAudioSpeakItem = null;
    target.ivAudioPlayingAnimation = null;
    target.tvAudioDuration = null;
    target.vpAskPics = null;
    target.tvAskPageNum = null;
    target.vpAnswerPics = null;
    target.tvAnswerPageNum = null;
    target.cvTopic = null;
    target.cvAnswer = null;
    target.tvGrade = null;

    // Removing the listener stops the view from keeping the activity alive through the anonymous
    // class's captured target.
    flAudioSpeakItemView.setOnClickListener(null);
    flAudioSpeakItemView = null;
  }
}
