/*
 * Binds SearchOrderActivity's seven view fields by resource id and releases them. Lookups start at
 * the window's decor view unless a root view is passed; each is required and type-checked, so the
 * layout must hold every id with a matching view type, including the FlexboxLayout for the history
 * tags and the FrameLayout that hosts the results fragment. unbind nulls every bound field once
 * and throws on a second call.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.taohdao.library.common.widget.ClearEditText;
import com.dalnetra.lqservice.R;

public class SearchOrderActivity_ViewBinding implements Unbinder {
  private SearchOrderActivity target;

  @UiThread
  public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrderActivity_ViewBinding(SearchOrderActivity target, View source) {
    // The stored target doubles as the marker unbind uses to detect a repeated call.
    this.target = target;

    target._cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field '_cancel'", TextView.class);
    target._toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field '_toolbar'", RelativeLayout.class);
    target._delete = Utils.findRequiredViewAsType(source, R.id.delete, "field '_delete'", ImageView.class);
    target._editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field '_editSearch'", ClearEditText.class);
    target._flexbox = Utils.findRequiredViewAsType(source, R.id.flexbox, "field '_flexbox'", FlexboxLayout.class);
    target._layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field '_layoutSearch'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind throw instead of touching the
    // activity again.
    this.target = null;

    target._cancel = null;
    target._toolbar = null;
    target._delete = null;
    target._editSearch = null;
    target._flexbox = null;
    target._layoutSearch = null;
    target.container = null;
  }
}
