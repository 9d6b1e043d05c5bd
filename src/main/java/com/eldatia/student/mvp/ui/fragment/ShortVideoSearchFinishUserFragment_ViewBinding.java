/*
 * Looks up the fragment's RecyclerView and LoadPageView in the inflated layout and sets them on
 * the fragment, then clears both fields again on unbind.
 */
package com.eldatia.student.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.student.R;
import com.eldatia.student.widget.LoadPageView;

public class ShortVideoSearchFinishUserFragment_ViewBinding implements Unbinder {
  private ShortVideoSearchFinishUserFragment target;

  @UiThread
  public ShortVideoSearchFinishUserFragment_ViewBinding(
      ShortVideoSearchFinishUserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.rvSearchFinishUser =
        Utils.findRequiredViewAsType(source, R.id.rv_search_finish_user, "field 'rvSearchFinishUser'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoSearchFinishUserFragment target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchFinishUser = null;
    target.loadPageView = null;
  }
}
