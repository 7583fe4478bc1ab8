/*
 * Binds RolesListActivity's top bar, recycler view, pull-to-refresh frame and empty view by
 * resource id, and clears them on unbind. The one-argument constructor searches the window's decor
 * view; each lookup is required and type-checked, so a missing or differently typed view in the
 * layout fails during binding rather than later in the activity.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.pulltorefresh.THDPtrFrameLayout;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.widget.EmptyRecyclerView;
import com.dalnetra.lqservice.R;

public class RolesListActivity_ViewBinding implements Unbinder {
  private RolesListActivity target;

  @UiThread
  public RolesListActivity_ViewBinding(RolesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RolesListActivity_ViewBinding(RolesListActivity target, View source) {
    // The stored target is what unbind later reads and clears.
    this.target = target;

    target._emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field '_emptyView'", THDEmptyView.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", EmptyRecyclerView.class);
    target._thdHeadFrame = Utils.findRequiredViewAsType(source, R.id.thd_head_frame, "field '_thdHeadFrame'", THDPtrFrameLayout.class);
    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RolesListActivity target = this.target;
    // unbind clears the stored target before the fields, so a second call finds null and throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._emptyView = null;
    target._recyclerView = null;
    target._thdHeadFrame = null;
    target._topbar = null;
  }
}
