/*
 * Wires the activity's four view fields to views looked up by id, and sets them back to null on
 * unbind. The one-argument constructor searches the window's decor view, so it works only once the
 * activity's content view is set. findRequiredViewAsType throws when a view is missing or has
 * another type, and the quoted field name appears in the message.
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

public class TakeMoneyHistoryListActivity_ViewBinding implements Unbinder {
  private TakeMoneyHistoryListActivity target;

  @UiThread
  public TakeMoneyHistoryListActivity_ViewBinding(TakeMoneyHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeMoneyHistoryListActivity_ViewBinding(TakeMoneyHistoryListActivity target,
      View source) {
    this.target = target;

    target._emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field '_emptyView'", THDEmptyView.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", EmptyRecyclerView.class);
    target._thdHeadFrame = Utils.findRequiredViewAsType(source, R.id.thd_head_frame, "field '_thdHeadFrame'", THDPtrFrameLayout.class);
    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeMoneyHistoryListActivity target = this.target;
    // unbind works once. The target reference is dropped before the fields are cleared, so a
    // second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._emptyView = null;
    target._recyclerView = null;
    target._thdHeadFrame = null;
    target._topbar = null;
  }
}
