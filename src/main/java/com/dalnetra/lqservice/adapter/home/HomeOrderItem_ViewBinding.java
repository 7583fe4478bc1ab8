/*
 * Butter Knife binding for HomeOrderItem: the constructor looks up each of the eight annotated
 * views in source by id and type and stores it in the item, and unbind releases them all. Each
 * lookup is required, so the layout must contain every id with a compatible view type.
 */
package com.dalnetra.lqservice.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.common.widget.roundwidget.THDRoundButton;
import com.dalnetra.lqservice.R;

public class HomeOrderItem_ViewBinding implements Unbinder {
  private HomeOrderItem target;

  @UiThread
  public HomeOrderItem_ViewBinding(HomeOrderItem target, View source) {
    // Kept so unbind can reach the same item later; null marks the bindings as cleared.
    this.target = target;

    // btn_1 and btn_2 must be THDRoundButton views, and orderTime must be an AlphaTextView.
    target._btn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field '_btn1'", THDRoundButton.class);
    target._btn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field '_btn2'", THDRoundButton.class);
    target._reservePerson = Utils.findRequiredViewAsType(source, R.id.reservePerson, "field '_reservePerson'", TextView.class);
    target._mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field '_mobile'", TextView.class);
    target._reserveNum = Utils.findRequiredViewAsType(source, R.id.reserveNum, "field '_reserveNum'", TextView.class);
    target._arriveTime = Utils.findRequiredViewAsType(source, R.id.arriveTime, "field '_arriveTime'", TextView.class);
    target._orderState = Utils.findRequiredViewAsType(source, R.id.orderState, "field '_orderState'", ImageView.class);
    target._orderTime = Utils.findRequiredViewAsType(source, R.id.orderTime, "field '_orderTime'", AlphaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOrderItem target = this.target;
    // A repeated unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._btn1 = null;
    target._btn2 = null;
    target._reservePerson = null;
    target._mobile = null;
    target._reserveNum = null;
    target._arriveTime = null;
    target._orderState = null;
    target._orderTime = null;
  }
}
