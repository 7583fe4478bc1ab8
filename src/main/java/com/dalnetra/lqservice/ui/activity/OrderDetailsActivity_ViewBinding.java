/*
 * Binds six views of the order-details screen into the activity's fields, and nulls all six in
 * unbind: the top bar, a root LinearLayout, a RecyclerView, a pull-to-refresh frame, an
 * empty-state view and a FlexboxLayout. The one-argument constructor searches the window's decor
 * view. Unbind clears target before the fields, so a second call throws instead of running again.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.pulltorefresh.THDPtrFrameLayout;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. Null after unbind, which marks the bindings as cleared.
   */
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type stops binding with an error
    // that names the quoted field.
    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
    target._rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field '_rootLayout'", LinearLayout.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._thdHeadFrame = Utils.findRequiredViewAsType(source, R.id.thd_head_frame, "field '_thdHeadFrame'", THDPtrFrameLayout.class);
    target._emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field '_emptyView'", THDEmptyView.class);
    target._flexbox = Utils.findRequiredViewAsType(source, R.id.flexbox, "field '_flexbox'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are reset, so the activity holds no view references after unbind.
    target._topbar = null;
    target._rootLayout = null;
    target._recyclerView = null;
    target._thdHeadFrame = null;
    target._emptyView = null;
    target._flexbox = null;
  }
}
