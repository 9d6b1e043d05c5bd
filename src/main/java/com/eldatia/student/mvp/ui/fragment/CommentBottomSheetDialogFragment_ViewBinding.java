/*
 * Binds the comment sheet layout to `CommentBottomSheetDialogFragment`. Five views are stored in
 * the fragment's `@BindView` fields, and `ll_comment_input` and `iv_close` get debounced listeners
 * that forward to its `onClick`, which switches on the view id. `unbind` clears those fields and
 * listeners and may run only once.
 */
package com.eldatia.student.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;
import com.eldatia.student.widget.LoadPageView;

public class CommentBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private CommentBottomSheetDialogFragment target;

  /**
   * Kept only so `unbind` can remove its listener; `llCommentInput` serves as both a field and a
   * click target.
   */
  private View llCommentInputView;

  private View ivCloseView;

  @UiThread
  public CommentBottomSheetDialogFragment_ViewBinding(final CommentBottomSheetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvCommentTotal = Utils.findRequiredViewAsType(source, R.id.tv_comment_total, "field 'tvCommentTotal'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.loadPageView = Utils.findRequiredViewAsType(source, R.id.load_page_view, "field 'loadPageView'", LoadPageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_comment_input, "field 'llCommentInput' and method 'onClick'");
    target.llCommentInput = Utils.castView(view, R.id.ll_comment_input, "field 'llCommentInput'", LinearLayout.class);
    llCommentInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment has no field for the close button, so only its click listener is bound here.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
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
    CommentBottomSheetDialogFragment target = this.target;
    // A second call throws here, before it could reach the listener fields the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentTotal = null;
    target.rvComment = null;
    target.loadPageView = null;
    target.rlRoot = null;
    target.llCommentInput = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners capture.
    llCommentInputView.setOnClickListener(null);
    llCommentInputView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
