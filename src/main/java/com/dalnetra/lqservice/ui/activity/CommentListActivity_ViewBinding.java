/*
 * Fills CommentListActivity's four view fields by resource ID, searching either the window's decor
 * view or a given root, and nulls them in unbind. Each lookup is required, so a layout without one
 * of these IDs, or with a view of another type there, makes construction throw.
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

public class CommentListActivity_ViewBinding implements Unbinder {
    private CommentListActivity target;

    @UiThread
    public CommentListActivity_ViewBinding(CommentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
        this.target = target;

        target._emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field '_emptyView'", THDEmptyView.class);
        target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", EmptyRecyclerView.class);
        target._thdHeadFrame = Utils.findRequiredViewAsType(source, R.id.thd_head_frame, "field '_thdHeadFrame'", THDPtrFrameLayout.class);
        target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentListActivity target = this.target;
        // Once unbind has set target to null, a repeat call throws IllegalStateException before
        // any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._emptyView = null;
        target._recyclerView = null;
        target._thdHeadFrame = null;
        target._topbar = null;
    }
}
