/*
 * Links SnippetBottomItem's one _panel field to the view with id panel in a row, and nulls the
 * field on unbind. A second unbind throws IllegalStateException, because the first call clears
 * target.
 */
package com.dalnetra.lqservice.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.ui.widget.OrderBottomPanel;

public class SnippetBottomItem_ViewBinding implements Unbinder {
  private SnippetBottomItem target;

  @UiThread
  public SnippetBottomItem_ViewBinding(SnippetBottomItem target, View source) {
    this.target = target;

    // Fails if the row has no panel view or that view is not an OrderBottomPanel.
    target._panel = Utils.findRequiredViewAsType(source, R.id.panel, "field '_panel'", OrderBottomPanel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnippetBottomItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._panel = null;
  }
}
