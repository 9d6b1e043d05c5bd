/*
 * Connects MyFragment's annotated fields and its click handler to views in the fragment's inflated
 * layout, and later undoes that wiring. The constructor finds each id under the source view, casts
 * the view to the field's type and stores it on the target. The seven clickable views also get a
 * debouncing listener that forwards to target.onClick, and they are kept in this object so unbind
 * can detach them. unbind clears every field and listener, and may run only once per binding.
 */
package com.eldatia.student.mvp.ui.fragment;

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

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and acts as the marker that the bindings are cleared.
   */
  private MyFragment target;

  /**
   * These references are kept apart from the target's fields so their listeners can still be
   * removed after those fields are nulled.
   */
  private View aboutMeClickView;
  private View accountClickView;
  private View orderClickView;
  private View statementClickView;
  private View growthClickView;
  private View collectClickView;
  private View settingClickView;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the description string is used in that error message.
    target.iv_student_avatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'iv_student_avatar'", ImageView.class);
    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    View view;
    // A single lookup serves both the field and the click handler: the view is cast for the field,
    // then kept and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_about_me, "field 'btn_about_me' and method 'onClick'");
    target.btn_about_me = Utils.castView(view, R.id.btn_about_me, "field 'btn_about_me'", Button.class);
    aboutMeClickView = view;
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, so a double tap
    // does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick's switch on its id picks the screen to open.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "field 'rl_account' and method 'onClick'");
    target.rl_account = Utils.castView(view, R.id.rl_account, "field 'rl_account'", RelativeLayout.class);
    accountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "field 'rl_order' and method 'onClick'");
    target.rl_order = Utils.castView(view, R.id.rl_order, "field 'rl_order'", RelativeLayout.class);
    orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_statement, "field 'rl_statement' and method 'onClick'");
    target.rl_statement = Utils.castView(view, R.id.rl_statement, "field 'rl_statement'", RelativeLayout.class);
    statementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_growth, "field 'rl_growth' and method 'onClick'");
    target.rl_growth = Utils.castView(view, R.id.rl_growth, "field 'rl_growth'", RelativeLayout.class);
    growthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rl_collect' and method 'onClick'");
    target.rl_collect = Utils.castView(view, R.id.rl_collect, "field 'rl_collect'", RelativeLayout.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rl_setting' and method 'onClick'");
    target.rl_setting = Utils.castView(view, R.id.rl_setting, "field 'rl_setting'", RelativeLayout.class);
    settingClickView = view;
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
    MyFragment target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is cleared before any other step, so the binding counts as cleared even if a
    // later line throws.
    this.target = null;

    target.iv_student_avatar = null;
    target.tv_student_name = null;
    target.btn_about_me = null;
    target.rl_account = null;
    target.rl_order = null;
    target.rl_statement = null;
    target.rl_growth = null;
    target.rl_collect = null;
    target.rl_setting = null;

    // Each anonymous listener captures the fragment, so removing them stops the views from keeping
    // it reachable.
    aboutMeClickView.setOnClickListener(null);
    aboutMeClickView = null;
    accountClickView.setOnClickListener(null);
    accountClickView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    statementClickView.setOnClickListener(null);
    statementClickView = null;
    growthClickView.setOnClickListener(null);
    growthClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
  }
}
