/*
 * Connects PhotoAlbumActivity's views to its fields by id and routes clicks on the back and more
 * toolbar items to target.onClick; unbind reverses all of it. The one-argument constructor
 * searches the window's decor view, the two-argument one any given root. Click handlers are
 * debouncing wrappers, and a required lookup fails with a message naming the field or method when
 * its id is absent from the layout.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;
import com.eldatia.student.widget.HackyViewPager;

public class PhotoAlbumActivity_ViewBinding implements Unbinder {
  private PhotoAlbumActivity target;

  private View toolbarMoreView;
  private View toolbarBackView;

  @UiThread
  public PhotoAlbumActivity_ViewBinding(PhotoAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoAlbumActivity_ViewBinding(final PhotoAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.vp_photo_album = Utils.findRequiredViewAsType(source, R.id.vp_photo_album, "field 'vp_photo_album'", HackyViewPager.class);
    target.header_title = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'header_title'", TextView.class);
    // toolbar_more is both a field and a click target, so the view is looked up once, cast for the
    // field and kept in toolbarMoreView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_more, "field 'toolbar_more' and method 'onClick'");
    target.toolbar_more = Utils.castView(view, R.id.toolbar_more, "field 'toolbar_more'", RelativeLayout.class);
    toolbarMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
    // toolbar_back has only a click binding, so no field on the target is set for it.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    toolbarBackView = view;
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
    PhotoAlbumActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_photo_album = null;
    target.header_title = null;
    target.toolbar_more = null;
    target.tvPageNum = null;

    // Clearing the listeners stops the views from holding a reference back to the activity.
    toolbarMoreView.setOnClickListener(null);
    toolbarMoreView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
