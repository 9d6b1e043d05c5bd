/*
 * Butter Knife view binding for ShortVideoSearchFinishActivity. It fills the activity's input,
 * indicator and pager fields, and it sends clicks on the back and search views through debounced
 * listeners to the activity's onClick. Every lookup is required, so a layout without one of these
 * ids throws during construction. unbind clears the fields and listeners exactly once.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShortVideoSearchFinishActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound or cleared marker: it is non-null until unbind runs.
   */
  private ShortVideoSearchFinishActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View rlBackView;
  private View tvSearchView;

  @UiThread
  public ShortVideoSearchFinishActivity_ViewBinding(ShortVideoSearchFinishActivity target) {
    // Defaults the lookup root to the window's decor view, which searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoSearchFinishActivity_ViewBinding(final ShortVideoSearchFinishActivity target,
      View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The pager is looked up as a ViewPager; the activity builds its adapter and indicator link
    // later, in initData.
    target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vpSearch'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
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
    ShortVideoSearchFinishActivity target = this.target;
    // Calling unbind a second time throws here instead of failing on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.magicIndicator = null;
    // After this, the activity's bound fields are null, so any code that reaches them later must
    // check for null.
    target.vpSearch = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
