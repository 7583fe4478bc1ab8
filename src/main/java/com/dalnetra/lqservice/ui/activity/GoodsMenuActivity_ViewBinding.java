/*
 * ButterKnife binding for GoodsMenuActivity: the constructor fills the six view fields from the
 * given root by id, and unbind sets them back to null once, after which a further unbind throws.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.grouplist.THDCommonListItemView;
import com.taohdao.library.common.widget.pulltorefresh.THDPtrFrameLayout;
import com.taohdao.library.common.widget.roundwidget.THDRoundButton;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.widget.EmptyRecyclerView;
import com.dalnetra.lqservice.R;

public class GoodsMenuActivity_ViewBinding implements Unbinder {
    private GoodsMenuActivity target;

    @UiThread
    public GoodsMenuActivity_ViewBinding(GoodsMenuActivity target) {
        // The window's decor view is used as the root, so the layout must be set before this runs,
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsMenuActivity_ViewBinding(GoodsMenuActivity target, View source) {
        this.target = target;

        target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
        // The recycler, pull-refresh frame and empty view bound here are what the activity returns
        // to its paging base class, so they must be bound before paging starts.
        target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", EmptyRecyclerView.class);
        target._thdHeadFrame = Utils.findRequiredViewAsType(source, R.id.thd_head_frame, "field '_thdHeadFrame'", THDPtrFrameLayout.class);
        target._emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field '_emptyView'", THDEmptyView.class);
        target._part1 = Utils.findRequiredViewAsType(source, R.id.part1, "field '_part1'", THDCommonListItemView.class);
        target._commit = Utils.findRequiredViewAsType(source, R.id.commit, "field '_commit'", THDRoundButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsMenuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the null check above reject any second call.
        this.target = null;

        target._topbar = null;
        target._recyclerView = null;
        target._thdHeadFrame = null;
        target._emptyView = null;
        target._part1 = null;
        target._commit = null;
    }
}
