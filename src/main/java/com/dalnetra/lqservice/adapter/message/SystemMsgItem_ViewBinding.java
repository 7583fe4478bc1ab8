/*
 * Fills SystemMsgItem's title and time fields from an inflated row and clears them again on
 * unbind.
 */
package com.dalnetra.lqservice.adapter.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.lqservice.R;

public class SystemMsgItem_ViewBinding implements Unbinder {
    private SystemMsgItem target;

    @UiThread
    public SystemMsgItem_ViewBinding(SystemMsgItem target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout mismatch fails at bind time.
        target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
        target._time = Utils.findRequiredViewAsType(source, R.id.time, "field '_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMsgItem target = this.target;
        // The first call nulls target, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._title = null;
        target._time = null;
    }
}
