/*
 * Binds the activity's RecyclerView field to the view with id rv_short_video. unbind sets that
 * field to null again, and it can run only once.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.student.R;

public class ShortVideoActivity_ViewBinding implements Unbinder {
  private ShortVideoActivity target;

  @UiThread
  public ShortVideoActivity_ViewBinding(ShortVideoActivity target) {
    // Without an explicit source view, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoActivity_ViewBinding(ShortVideoActivity target, View source) {
    this.target = target;

    // The view is required, so a layout without this id fails here instead of leaving the field
    // null.
    target.rvShortVideo = Utils.findRequiredViewAsType(source, R.id.rv_short_video, "field 'rvShortVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShortVideo = null;
  }
}
