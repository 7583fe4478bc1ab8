/*
 * Connects a TakeMoneyHistoryItem to its row layout. The constructor finds the price, state and
 * time views in source and assigns them to the item's fields, and unbind nulls those fields and
 * the target.
 */
package com.dalnetra.lqservice.adapter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.LabelView;
import com.dalnetra.lqservice.R;

public class TakeMoneyHistoryItem_ViewBinding implements Unbinder {
  private TakeMoneyHistoryItem target;

  @UiThread
  public TakeMoneyHistoryItem_ViewBinding(TakeMoneyHistoryItem target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view is not a LabelView, and the quoted
    // text names the field in that message.
    target._price = Utils.findRequiredViewAsType(source, R.id.price, "field '_price'", LabelView.class);
    target._state = Utils.findRequiredViewAsType(source, R.id.state, "field '_state'", TextView.class);
    target._time = Utils.findRequiredViewAsType(source, R.id.time, "field '_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeMoneyHistoryItem target = this.target;
    // A second call finds target already null and throws, because the first call clears it before
    // nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._price = null;
    target._state = null;
    target._time = null;
  }
}
