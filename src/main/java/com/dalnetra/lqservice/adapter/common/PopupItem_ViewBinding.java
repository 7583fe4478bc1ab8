/*
 * Looks up the options TextView in the entry's view and stores it in PopupItem, then clears it on
 * unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.dalnetra.lqservice.adapter.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.lqservice.R;

public class PopupItem_ViewBinding implements Unbinder {
  private PopupItem target;

  @UiThread
  public PopupItem_ViewBinding(PopupItem target, View source) {
    this.target = target;

    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.options = null;
  }
}
