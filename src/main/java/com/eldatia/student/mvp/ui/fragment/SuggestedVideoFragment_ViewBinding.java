/*
 * Looks up the RecyclerView for rvSuggestedVideo in the inflated layout and clears it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.eldatia.student.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldatia.student.R;

public class SuggestedVideoFragment_ViewBinding implements Unbinder {
  private SuggestedVideoFragment target;

  @UiThread
  public SuggestedVideoFragment_ViewBinding(SuggestedVideoFragment target, View source) {
    this.target = target;

    // Throws if rv_suggested_video is missing from the layout or is not a RecyclerView.
    target.rvSuggestedVideo =
        Utils.findRequiredViewAsType(source, R.id.rv_suggested_video, "field 'rvSuggestedVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestedVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.rvSuggestedVideo = null;
  }
}
