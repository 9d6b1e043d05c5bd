/*
 * Looks up the main tab screen's views under a source view and stores them in the fields of a
 * MainTabActivity, and sends clicks on four guidance images to the activity's onClick. Every
 * lookup is required, so the activity's layout must already be set and must hold each id with the
 * expected view type. unbind reverses the binding: it clears the activity's fields, removes the
 * four click listeners and drops the target. unbind may be called only once.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jess.arms.widget.autolayout.AutoToolbar;
import com.eldatia.student.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainTabActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; that null is what makes a second unbind fail.
   */
  private MainTabActivity target;

  /**
   * The four ...View fields keep the clickable views themselves, so unbind can still detach their
   * listeners after it has cleared the activity's fields.
   */
  private View ivGuidanceFourthView;

  private View ivGuidanceThirdView;

  private View ivGuidanceSecondView;

  private View ivGuidanceFirstView;

  @UiThread
  public MainTabActivity_ViewBinding(MainTabActivity target) {
    // Searches from the window's decor view, which covers the whole content tree, so this
    // constructor only works once the activity's layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabActivity_ViewBinding(final MainTabActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class; the quoted text names the
    // field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", ViewPager.class);
    // Clickable views are found once as a plain View and then cast, so the same reference serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_guidance_fourth, "field 'ivGuidanceFourth' and method 'onClick'");
    target.ivGuidanceFourth = Utils.castView(view, R.id.iv_guidance_fourth, "field 'ivGuidanceFourth'", ImageView.class);
    ivGuidanceFourthView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four images share one handler, and the activity tells them apart by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guidance_third, "field 'ivGuidanceThird' and method 'onClick'");
    target.ivGuidanceThird = Utils.castView(view, R.id.iv_guidance_third, "field 'ivGuidanceThird'", ImageView.class);
    ivGuidanceThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guidance_second, "field 'ivGuidanceSecond' and method 'onClick'");
    target.ivGuidanceSecond = Utils.castView(view, R.id.iv_guidance_second, "field 'ivGuidanceSecond'", ImageView.class);
    ivGuidanceSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guidance_first, "field 'ivGuidanceFirst' and method 'onClick'");
    target.ivGuidanceFirst = Utils.castView(view, R.id.iv_guidance_first, "field 'ivGuidanceFirst'", ImageView.class);
    ivGuidanceFirstView = view;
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
    MainTabActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.toolbar_back = null;
    target.magicIndicator = null;
    target.vp_main = null;
    target.ivGuidanceFourth = null;
    target.ivGuidanceThird = null;
    target.ivGuidanceSecond = null;
    target.ivGuidanceFirst = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // target and so keep the activity reachable.
    ivGuidanceFourthView.setOnClickListener(null);
    ivGuidanceFourthView = null;
    ivGuidanceThirdView.setOnClickListener(null);
    ivGuidanceThirdView = null;
    ivGuidanceSecondView.setOnClickListener(null);
    ivGuidanceSecondView = null;
    ivGuidanceFirstView.setOnClickListener(null);
    ivGuidanceFirstView = null;
  }
}
