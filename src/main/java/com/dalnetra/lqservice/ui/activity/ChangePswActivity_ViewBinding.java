/*
 * Binds the six views of the change-password layout into ChangePswActivity's fields by resource ID
 * and nulls them again in unbind. The one-argument constructor searches the window's decor view.
 * The two-argument constructor does the lookups and throws if any view is missing or of the wrong
 * type.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;

public class ChangePswActivity_ViewBinding implements Unbinder {
    private ChangePswActivity target;

    @UiThread
    public ChangePswActivity_ViewBinding(ChangePswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePswActivity_ViewBinding(ChangePswActivity target, View source) {
        this.target = target;

        target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
        target._editOldPsw = Utils.findRequiredViewAsType(source, R.id.editOldPsw, "field '_editOldPsw'", ClearEditText.class);
        target._editNewPsw = Utils.findRequiredViewAsType(source, R.id.editNewPsw, "field '_editNewPsw'", ClearEditText.class);
        target._editeAgainPsw = Utils.findRequiredViewAsType(source, R.id.editeAgainPsw, "field '_editeAgainPsw'", ClearEditText.class);
        target._commit = Utils.findRequiredViewAsType(source, R.id.commit, "field '_commit'", AlphaTextView.class);
        // _forgetTv is checked only as a TextView, so any TextView subclass in the layout passes.
        target._forgetTv = Utils.findRequiredViewAsType(source, R.id.forgetTv, "field '_forgetTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePswActivity target = this.target;
        // target doubles as the bound flag: after the first unbind sets it to null, a second call
        // throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._topbar = null;
        target._editOldPsw = null;
        target._editNewPsw = null;
        target._editeAgainPsw = null;
        target._commit = null;
        target._forgetTv = null;
    }
}
