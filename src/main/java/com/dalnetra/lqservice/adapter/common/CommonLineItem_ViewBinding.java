package com.dalnetra.lqservice.adapter.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.lqservice.R;

/**
 * Written by hand in the shape butterknife-compiler generates: binds CommonLineItem's view fields and clears them in unbind().
 */
public class CommonLineItem_ViewBinding implements Unbinder {
  private CommonLineItem target;

  @UiThread
  public CommonLineItem_ViewBinding(CommonLineItem target, View source) {
    this.target = target;

    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonLineItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
  }
}
