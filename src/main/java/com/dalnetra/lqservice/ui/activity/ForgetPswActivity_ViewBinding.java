/*
 * ButterKnife binding for ForgetPswActivity: the constructor looks up each view by id in the given
 * root and writes it into the activity's fields, and unbind clears those fields again so the
 * activity no longer holds the views.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;

public class ForgetPswActivity_ViewBinding implements Unbinder {
    private ForgetPswActivity target;

    @UiThread
    public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
        // The decor view is used as the root, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPswActivity_ViewBinding(ForgetPswActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class, so every id below must exist in the inflated layout.
        target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
        // Ids and fields cross here: _fastCode gets the fast_get_code view as a TextView, and
        // _fastGetCode gets the fast_code view as a ClearEditText.
        target._fastCode = Utils.findRequiredViewAsType(source, R.id.fast_get_code, "field '_fastCode'", TextView.class);
        target._fastGetCode = Utils.findRequiredViewAsType(source, R.id.fast_code, "field '_fastGetCode'", ClearEditText.class);
        target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", RelativeLayout.class);
        target._editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field '_editMobile'", ClearEditText.class);
        target._editPsw = Utils.findRequiredViewAsType(source, R.id.editPsw, "field '_editPsw'", ClearEditText.class);
        target._editPswAgain = Utils.findRequiredViewAsType(source, R.id.editPswAgain, "field '_editPswAgain'", ClearEditText.class);
        target._commit = Utils.findRequiredViewAsType(source, R.id.commit, "field '_commit'", AlphaTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPswActivity target = this.target;
        // target is set to null just below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._topbar = null;
        target._fastCode = null;
        target._fastGetCode = null;
        target.layoutCode = null;
        target._editMobile = null;
        target._editPsw = null;
        target._editPswAgain = null;
        target._commit = null;
    }
}
