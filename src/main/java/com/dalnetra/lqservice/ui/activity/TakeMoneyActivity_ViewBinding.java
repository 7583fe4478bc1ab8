/*
 * Assigns the nine bound view fields of TakeMoneyActivity from the layout by id and clears them on
 * unbind. The one-argument constructor uses the activity's decor view as the search root.
 * findRequiredViewAsType throws when an id is absent or the view is not the expected type, so the
 * layout must hold all nine ids with matching classes.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.alpha.AlphaImageButton;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;

public class TakeMoneyActivity_ViewBinding implements Unbinder {
  private TakeMoneyActivity target;

  @UiThread
  public TakeMoneyActivity_ViewBinding(TakeMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is independent, but the first failing id ends the constructor with an exception,
   * and the fields after it stay unset.
   */
  @UiThread
  public TakeMoneyActivity_ViewBinding(TakeMoneyActivity target, View source) {
    this.target = target;

    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
    target.inputMoney = Utils.findRequiredViewAsType(source, R.id.inputMoney, "field 'inputMoney'", ClearEditText.class);
    target.child1Img = Utils.findRequiredViewAsType(source, R.id.child_1_img, "field 'child1Img'", AlphaImageButton.class);
    target._child1 = Utils.findRequiredViewAsType(source, R.id.child_1, "field '_child1'", RelativeLayout.class);
    target.child2Img = Utils.findRequiredViewAsType(source, R.id.child_2_img, "field 'child2Img'", AlphaImageButton.class);
    target._child2 = Utils.findRequiredViewAsType(source, R.id.child_2, "field '_child2'", RelativeLayout.class);
    target._bankTv = Utils.findRequiredViewAsType(source, R.id.bankTv, "field '_bankTv'", TextView.class);
    target._alipayTx = Utils.findRequiredViewAsType(source, R.id.alipayTx, "field '_alipayTx'", TextView.class);
    target._commit = Utils.findRequiredViewAsType(source, R.id.commit, "field '_commit'", TextView.class);
  }

  /**
   * Clears every field so the activity no longer holds its views. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TakeMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._topbar = null;
    target.inputMoney = null;
    target.child1Img = null;
    target._child1 = null;
    target.child2Img = null;
    target._child2 = null;
    target._bankTv = null;
    target._alipayTx = null;
    target._commit = null;
  }
}
