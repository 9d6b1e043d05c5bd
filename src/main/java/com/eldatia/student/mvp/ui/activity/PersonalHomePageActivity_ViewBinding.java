/*
 * Connects PersonalHomePageActivity's annotated fields and click handler to its layout: the
 * constructor finds each view by id under a root, writes it into the matching field and, for the
 * four clickable views, installs a listener that forwards to the activity's onClick. unbind
 * reverses this, nulling every field, removing the listeners and dropping the stored target, so it
 * may run only once. A missing id or wrong view type fails during binding with a message naming
 * the field.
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

import com.eldatia.student.R;
import com.eldatia.student.widget.ButtonProgressBar;
import com.eldatia.student.widget.LoadPageView;
import com.eldatia.student.widget.headerviewpager.HeaderViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonalHomePageActivity_ViewBinding implements Unbinder {
  private PersonalHomePageActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View loadPageViewView;

  private View bpbFollowView;

  private View rlBackView;

  private View toolbarBackView;

  @UiThread
  public PersonalHomePageActivity_ViewBinding(PersonalHomePageActivity target) {
    // Binding from the decor view needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomePageActivity_ViewBinding(final PersonalHomePageActivity target, View source) {
    this.target = target;

    View view;
    target.headerViewPager = Utils.findRequiredViewAsType(source, R.id.header_vp, "field 'headerViewPager'", HeaderViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_peronal_home_page, "field 'viewPager'", ViewPager.class);
    // Found as a plain View first because the same reference is both cast into the field and given
    // a listener; the description names the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.load_page_view, "field 'loadPageView' and method 'onClick'");
    target.loadPageView = Utils.castView(view, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
    loadPageViewView = view;
    // The debouncing listener drops a click that arrives before the previous click's posted
    // re-enable has run, then forwards to onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bpb_follow, "field 'bpbFollow' and method 'onClick'");
    target.bpbFollow = Utils.castView(view, R.id.bpb_follow, "field 'bpbFollow'", ButtonProgressBar.class);
    bpbFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomePageActivity target = this.target;
    // The target is nulled right after this check, so any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerViewPager = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.loadPageView = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvId = null;
    target.tvFollowCount = null;
    target.tvLikeCount = null;
    target.tvFansCount = null;
    target.bpbFollow = null;
    target.rlBack = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rlToolbar = null;

    // Each listener is an anonymous class holding the activity, so removing it stops the views
    // from keeping the activity reachable.
    loadPageViewView.setOnClickListener(null);
    loadPageViewView = null;
    bpbFollowView.setOnClickListener(null);
    bpbFollowView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
