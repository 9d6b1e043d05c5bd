/*
 * Binds ShortVideoFragment's indicator, search bar and pager from the layout and routes search-bar
 * clicks to its onClick. unbind nulls the three fields, detaches the click listener and throws if
 * called a second time.
 */
package com.eldatia.student.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShortVideoFragment_ViewBinding implements Unbinder {
  private ShortVideoFragment target;

  private View rlVideoSearchView;

  @UiThread
  public ShortVideoFragment_ViewBinding(final ShortVideoFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    View view;
    // Looked up once and used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.rl_video_search, "field 'rlVideoSearch' and method 'onClick'");
    target.rlVideoSearch = Utils.castView(view, R.id.rl_video_search, "field 'rlVideoSearch'", RelativeLayout.class);
    // Kept here so unbind can remove the listener even after the fragment's field is nulled.
    rlVideoSearchView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing one on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpShortVideo = Utils.findRequiredViewAsType(source, R.id.vp_short_video, "field 'vpShortVideo'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.rlVideoSearch = null;
    target.vpShortVideo = null;

    // Detaching the listener stops the view from holding a reference to the fragment after unbind.
    rlVideoSearchView.setOnClickListener(null);
    rlVideoSearchView = null;
  }
}
