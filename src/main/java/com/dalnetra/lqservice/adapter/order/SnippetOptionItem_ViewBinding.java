/*
 * Links SnippetOptionItem's _opName and _opValue fields to the opName and opValue views of a row,
 * and clears both on unbind. A missing or wrongly typed view makes the constructor fail. Calling
 * unbind twice throws IllegalStateException, because the first call clears target.
 */
package com.dalnetra.lqservice.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.lqservice.R;

public class SnippetOptionItem_ViewBinding implements Unbinder {
  private SnippetOptionItem target;

  @UiThread
  public SnippetOptionItem_ViewBinding(SnippetOptionItem target, View source) {
    this.target = target;

    target._opName = Utils.findRequiredViewAsType(source, R.id.opName, "field '_opName'", TextView.class);
    target._opValue = Utils.findRequiredViewAsType(source, R.id.opValue, "field '_opValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnippetOptionItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._opName = null;
    target._opValue = null;
  }
}
