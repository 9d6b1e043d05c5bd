/*
 * Connects AboutEldatiaAcitivity's views. The constructor looks up the title and version TextViews
 * and the back button in a source view, failing if any of them is missing, and routes back-button
 * clicks through a debouncing listener to onClick. unbind reverses this once, clearing the fields
 * and the listener.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;

public class AboutEldatiaAcitivity_ViewBinding implements Unbinder {
  private AboutEldatiaAcitivity target;

  private View toolbarBackView;

  @UiThread
  public AboutEldatiaAcitivity_ViewBinding(AboutEldatiaAcitivity target) {
    // Without an explicit source, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutEldatiaAcitivity_ViewBinding(final AboutEldatiaAcitivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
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
    AboutEldatiaAcitivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvVersion = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
