/*
 * Binds the account screen's views into a MyAccountActivity's fields and sends clicks on the card
 * bag, trade record, recharge and withdraw views to its onClick. Lookups are strict: a missing id
 * or a wrong view type throws, so the layout must contain all eight ids. unbind clears those
 * fields and detaches the four listeners. A second unbind throws.
 */
package com.eldatia.student.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldatia.student.R;
import com.eldatia.student.widget.TextViewWithoutPaddings;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * The four ...View fields keep the clickable views so their listeners can be removed in unbind.
   */
  private View rlCardBagView;

  private View rlTradeRecardView;

  private View btnRechargeView;

  private View btnWithdrawDepositView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_name'", TextView.class);
    target.tv_student_id = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'tv_student_id'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'iv_avatar'", ImageView.class);
    // The cast fails if the layout places a view there that is not a TextViewWithoutPaddings.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextViewWithoutPaddings.class);
    // Found first as a plain View, so that one reference serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_card_bag, "field 'rl_card_bag' and method 'onClick'");
    target.rl_card_bag = Utils.castView(view, R.id.rl_card_bag, "field 'rl_card_bag'", RelativeLayout.class);
    rlCardBagView = view;
    // The debouncing listener drops quick repeated taps, which keeps a double tap on recharge from
    // opening the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trade_recard, "field 'rl_trade_recard' and method 'onClick'");
    target.rl_trade_recard = Utils.castView(view, R.id.rl_trade_recard, "field 'rl_trade_recard'", RelativeLayout.class);
    rlTradeRecardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge' and method 'onClick'");
    target.btn_recharge = Utils.castView(view, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_deposit, "field 'btn_withdraw_deposit' and method 'onClick'");
    target.btn_withdraw_deposit = Utils.castView(view, R.id.btn_withdraw_deposit, "field 'btn_withdraw_deposit'", Button.class);
    btnWithdrawDepositView = view;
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
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so any later unbind call fails at the check
    // above.
    this.target = null;

    // After this line tv_name is null, which is the signal refreshView uses to ignore results that
    // arrive late.
    target.tv_name = null;
    target.tv_student_id = null;
    target.iv_avatar = null;
    target.tv_time = null;
    target.rl_card_bag = null;
    target.rl_trade_recard = null;
    target.btn_recharge = null;
    target.btn_withdraw_deposit = null;

    // Detaching the listeners releases their capture of target.
    rlCardBagView.setOnClickListener(null);
    rlCardBagView = null;
    rlTradeRecardView.setOnClickListener(null);
    rlTradeRecardView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    btnWithdrawDepositView.setOnClickListener(null);
    btnWithdrawDepositView = null;
  }
}
