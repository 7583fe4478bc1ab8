/*
 * Finds each view the wallet screen needs under a root view, assigns it to the matching
 * MyWalletActivity field, and clears those fields in unbind. The one-argument constructor uses the
 * activity's window decor view as the root. Every lookup is required and type-checked, so a
 * missing id or wrong view type throws during construction.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.DrawableCenterTextView;
import com.taohdao.library.common.widget.LabelView;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.dalnetra.lqservice.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, which also stops a second unbind.
   */
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The activity's layout must already be in place under the decor view for the lookups to
    // succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // Each class argument must match the declared field type in the activity. For example, _topbar
    // is a RelativeLayout here, not a custom top bar.
    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", RelativeLayout.class);
    target._back = Utils.findRequiredViewAsType(source, R.id.back, "field '_back'", ImageView.class);
    target._currentMoney = Utils.findRequiredViewAsType(source, R.id.currentMoney, "field '_currentMoney'", TextView.class);
    // Field name has no underscore, matching the container field in the activity.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target._takeMoney = Utils.findRequiredViewAsType(source, R.id.takeMoney, "field '_takeMoney'", DrawableCenterTextView.class);
    target._takeMoneyHistory = Utils.findRequiredViewAsType(source, R.id.takeMoneyHistory, "field '_takeMoneyHistory'", DrawableCenterTextView.class);
    target._myBank = Utils.findRequiredViewAsType(source, R.id.myBank, "field '_myBank'", AlphaTextView.class);
    target._targetDate = Utils.findRequiredViewAsType(source, R.id.targetDate, "field '_targetDate'", TextView.class);
    target._targetTotals = Utils.findRequiredViewAsType(source, R.id.targetTotals, "field '_targetTotals'", LabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Reading these fields after unbind yields null.
    target._topbar = null;
    target._back = null;
    target._currentMoney = null;
    target.container = null;
    target._takeMoney = null;
    target._takeMoneyHistory = null;
    target._myBank = null;
    target._targetDate = null;
    target._targetTotals = null;
  }
}
