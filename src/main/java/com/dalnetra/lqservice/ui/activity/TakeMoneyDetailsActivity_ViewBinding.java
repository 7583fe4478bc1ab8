/*
 * Binds the top bar of a TakeMoneyDetailsActivity and five THDCommonListItemView rows, part1 to
 * part5, from the layout, and releases them on unbind. Lookup starts at the decor view when only
 * the activity is given. An absent id or a mismatched view type makes findRequiredViewAsType
 * throw.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.grouplist.THDCommonListItemView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;

public class TakeMoneyDetailsActivity_ViewBinding implements Unbinder {
  private TakeMoneyDetailsActivity target;

  @UiThread
  public TakeMoneyDetailsActivity_ViewBinding(TakeMoneyDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeMoneyDetailsActivity_ViewBinding(TakeMoneyDetailsActivity target, View source) {
    this.target = target;

    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
    target._part1 = Utils.findRequiredViewAsType(source, R.id.part1, "field '_part1'", THDCommonListItemView.class);
    target._part2 = Utils.findRequiredViewAsType(source, R.id.part2, "field '_part2'", THDCommonListItemView.class);
    target._part3 = Utils.findRequiredViewAsType(source, R.id.part3, "field '_part3'", THDCommonListItemView.class);
    target._part4 = Utils.findRequiredViewAsType(source, R.id.part4, "field '_part4'", THDCommonListItemView.class);
    target._part5 = Utils.findRequiredViewAsType(source, R.id.part5, "field '_part5'", THDCommonListItemView.class);
  }

  /**
   * Drops the target first and then nulls the six fields. A repeat call finds target null and
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TakeMoneyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._topbar = null;
    target._part1 = null;
    target._part2 = null;
    target._part3 = null;
    target._part4 = null;
    target._part5 = null;
  }
}
