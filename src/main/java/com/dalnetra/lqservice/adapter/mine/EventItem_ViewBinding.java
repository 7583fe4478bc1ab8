/*
 * Looks up EventItem's navigation bar and all-orders label in an inflated view and releases them
 * on unbind.
 */
package com.dalnetra.lqservice.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.ui.widget.LQMineNavigationBar;

public class EventItem_ViewBinding implements Unbinder {
    private EventItem target;

    @UiThread
    public EventItem_ViewBinding(EventItem target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another class; for example,
        // navigatorView must be an LQMineNavigationBar.
        target.navigatorView = Utils.findRequiredViewAsType(source, R.id.navigatorView, "field 'navigatorView'", LQMineNavigationBar.class);
        target._allOrder = Utils.findRequiredViewAsType(source, R.id.allOrder, "field '_allOrder'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventItem target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigatorView = null;
        target._allOrder = null;
    }
}
