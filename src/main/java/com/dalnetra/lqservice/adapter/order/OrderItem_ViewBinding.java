/*
 * Connects an OrderItem's nine view fields to the views with matching ids inside a row view, and
 * clears them again on unbind. The constructor has to run before handleData touches any of the
 * fields. Each findRequiredViewAsType lookup fails if its id is missing from the row or the view
 * has another type. unbind may run only once per binding, because the first call sets target to
 * null and a second call then throws IllegalStateException.
 */
package com.dalnetra.lqservice.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.LabelView;
import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.ui.widget.OrderBottomPanel;

public class OrderItem_ViewBinding implements Unbinder {
  private OrderItem target;

  @UiThread
  public OrderItem_ViewBinding(OrderItem target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the view cannot be found
    // or cast.
    target._shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field '_shopName'", TextView.class);
    target._state = Utils.findRequiredViewAsType(source, R.id.state, "field '_state'", TextView.class);
    target._price = Utils.findRequiredViewAsType(source, R.id.price, "field '_price'", LabelView.class);
    target._part1 = Utils.findRequiredViewAsType(source, R.id.part1, "field '_part1'", TextView.class);
    target._reserveName = Utils.findRequiredViewAsType(source, R.id.reserveName, "field '_reserveName'", TextView.class);
    target._mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field '_mobile'", TextView.class);
    target._population = Utils.findRequiredViewAsType(source, R.id.population, "field '_population'", TextView.class);
    target._time = Utils.findRequiredViewAsType(source, R.id.time, "field '_time'", TextView.class);
    target._panel = Utils.findRequiredViewAsType(source, R.id.panel, "field '_panel'", OrderBottomPanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the item's references to this row's views.
    target._shopName = null;
    target._state = null;
    target._price = null;
    target._part1 = null;
    target._reserveName = null;
    target._mobile = null;
    target._population = null;
    target._time = null;
    target._panel = null;
  }
}
