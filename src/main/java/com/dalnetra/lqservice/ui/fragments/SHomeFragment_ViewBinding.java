/*
 * Attaches four views of SHomeFragment from the given root and detaches them on unbind: the empty
 * state, the list, the refresh frame and the top bar. The fragment keeps its list in a field named
 * _mRecyclerView, while the layout id is recyclerView. unbind clears the held target first and
 * throws on any later call.
 */
package com.dalnetra.lqservice.ui.fragments;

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

public class SHomeFragment_ViewBinding implements Unbinder {
  private SHomeFragment target;

  @UiThread
  public SHomeFragment_ViewBinding(SHomeFragment target, View source) {
    this.target = target;

    // Each call throws, with the quoted field name in the message, if the view is absent or of
    // another class.
    target._emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field '_emptyView'", THDEmptyView.class);
    target._mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_mRecyclerView'", EmptyRecyclerView.class);
    target._thdHeadFrame = Utils.findRequiredViewAsType(source, R.id.thd_head_frame, "field '_thdHeadFrame'", THDPtrFrameLayout.class);
    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._emptyView = null;
    target._mRecyclerView = null;
    target._thdHeadFrame = null;
    target._topbar = null;
  }
}
