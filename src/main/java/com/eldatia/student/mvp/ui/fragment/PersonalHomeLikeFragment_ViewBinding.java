/*
 * Finds the like fragment's grid and loading view by id in the inflated layout and writes them
 * into its fields, then nulls them on unbind. unbind works once, and a second call throws.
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

public class PersonalHomeLikeFragment_ViewBinding implements Unbinder {
  private PersonalHomeLikeFragment target;

  @UiThread
  public PersonalHomeLikeFragment_ViewBinding(PersonalHomeLikeFragment target, View source) {
    this.target = target;

    // Throws if rv_like is missing or is not a RecyclerView.
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomeLikeFragment target = this.target;
    // Guards against a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLike = null;
    target.loadPageView = null;
  }
}
