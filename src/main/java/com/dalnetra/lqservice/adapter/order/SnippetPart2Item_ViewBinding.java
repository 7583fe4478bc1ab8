/*
 * Links SnippetPart2Item's totals, time and marker LabelView fields to the views with the same ids
 * in a row, and nulls them on unbind. Each lookup fails if its view is absent or not a LabelView.
 * A second unbind throws IllegalStateException, because the first call sets target to null.
 */
package com.dalnetra.lqservice.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.LabelView;
import com.dalnetra.lqservice.R;

public class SnippetPart2Item_ViewBinding implements Unbinder {
  private SnippetPart2Item target;

  @UiThread
  public SnippetPart2Item_ViewBinding(SnippetPart2Item target, View source) {
    this.target = target;

    target._totals = Utils.findRequiredViewAsType(source, R.id.totals, "field '_totals'", LabelView.class);
    target._time = Utils.findRequiredViewAsType(source, R.id.time, "field '_time'", LabelView.class);
    target._marker = Utils.findRequiredViewAsType(source, R.id.marker, "field '_marker'", LabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnippetPart2Item target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._totals = null;
    target._time = null;
    target._marker = null;
  }
}
