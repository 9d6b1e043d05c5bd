/*
 * Finds the dynamic-feed fragment's RecyclerView and LoadPageView by id in the inflated layout and
 * writes them into its fields. unbind nulls those fields again and can succeed only once.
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

public class PersonalHomeDynamicallyFragment_ViewBinding implements Unbinder {
  private PersonalHomeDynamicallyFragment target;

  @UiThread
  public PersonalHomeDynamicallyFragment_ViewBinding(PersonalHomeDynamicallyFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type; the quoted text names the field
    // in that error.
    target.rvDynamically = Utils.findRequiredViewAsType(source, R.id.rv_dynamically, "field 'rvDynamically'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomeDynamicallyFragment target = this.target;
    // target is nulled on the first call, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDynamically = null;
    target.loadPageView = null;
  }
}
