/*
 * Links SnippetShopItem's _orderState field to the orderState TextView of a row, failing if that
 * view is absent or has another type, and nulls the field on unbind. A second unbind throws
 * IllegalStateException, because the first call clears target.
 */
package com.dalnetra.lqservice.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.lqservice.R;

public class SnippetShopItem_ViewBinding implements Unbinder {
  private SnippetShopItem target;

  @UiThread
  public SnippetShopItem_ViewBinding(SnippetShopItem target, View source) {
    this.target = target;

    target._orderState = Utils.findRequiredViewAsType(source, R.id.orderState, "field '_orderState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnippetShopItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._orderState = null;
  }
}
