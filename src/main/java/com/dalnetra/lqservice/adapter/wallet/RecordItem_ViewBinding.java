/*
 * Connects a RecordItem to its row layout. The constructor fills the item's five view fields from
 * source, three as LabelView and two as TextView, and unbind nulls them so the item no longer
 * holds the views.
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

public class RecordItem_ViewBinding implements Unbinder {
  private RecordItem target;

  @UiThread
  public RecordItem_ViewBinding(RecordItem target, View source) {
    this.target = target;

    // A missing id, or a view of a different type, makes this lookup throw with the quoted field
    // name in the message.
    target._money = Utils.findRequiredViewAsType(source, R.id.money, "field '_money'", LabelView.class);
    target._time = Utils.findRequiredViewAsType(source, R.id.time, "field '_time'", TextView.class);
    target._storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field '_storeName'", TextView.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", LabelView.class);
    target._mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field '_mobile'", LabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordItem target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call reaches this
    // check and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._money = null;
    target._time = null;
    target._storeName = null;
    target._name = null;
    target._mobile = null;
  }
}
