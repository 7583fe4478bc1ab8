/*
 * Connects ModuleItem's icon and name views to an inflated tile and clears them on unbind.
 */
package com.dalnetra.lqservice.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.lqservice.R;

public class ModuleItem_ViewBinding implements Unbinder {
    private ModuleItem target;

    @UiThread
    public ModuleItem_ViewBinding(ModuleItem target, View source) {
        this.target = target;

        // Both lookups are required: a missing id, or an icon view that is not an ImageView,
        // throws at bind time.
        target.itemCategory = Utils.findRequiredViewAsType(source, R.id.item_category, "field 'itemCategory'", ImageView.class);
        target.moduleName = Utils.findRequiredViewAsType(source, R.id.module_name, "field 'moduleName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModuleItem target = this.target;
        // The null check makes unbind single-use, and a repeated call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared; mBean is left as it is.
        target.itemCategory = null;
        target.moduleName = null;
    }
}
