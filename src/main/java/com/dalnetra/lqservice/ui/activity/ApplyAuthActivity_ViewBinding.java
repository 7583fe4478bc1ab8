/*
 * Looks up each view of the ApplyAuthActivity form by resource ID, writes it into the activity's
 * fields, and clears those fields again when unbind runs. The one-argument constructor uses the
 * window's decor view as the search root. The two-argument constructor does the lookups. unbind
 * nulls the same fields so the activity no longer holds the views. The binding's only state is the
 * activity, and unbind succeeds once per binding.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.LabelView;
import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;

public class ApplyAuthActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null marks a binding that is already cleared, which
     * unbind checks before touching any field.
     */
    private ApplyAuthActivity target;

    @UiThread
    public ApplyAuthActivity_ViewBinding(ApplyAuthActivity target) {
        // Searches the whole window content, so the activity's layout must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyAuthActivity_ViewBinding(ApplyAuthActivity target, View source) {
        this.target = target;

        target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
        target._companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field '_companyName'", ClearEditText.class);
        target._companyNo = Utils.findRequiredViewAsType(source, R.id.companyNo, "field '_companyNo'", ClearEditText.class);
        target._companyBoss = Utils.findRequiredViewAsType(source, R.id.companyBoss, "field '_companyBoss'", ClearEditText.class);
        target._mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field '_mobile'", ClearEditText.class);
        target._bossNumber = Utils.findRequiredViewAsType(source, R.id.bossNumber, "field '_bossNumber'", ClearEditText.class);
        target._shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field '_shopName'", ClearEditText.class);
        target._shopAddress = Utils.findRequiredViewAsType(source, R.id.shopAddress, "field '_shopAddress'", ClearEditText.class);
        target._remark = Utils.findRequiredViewAsType(source, R.id.remark, "field '_remark'", ClearEditText.class);
        target._shopType = Utils.findRequiredViewAsType(source, R.id.shopType, "field '_shopType'", TextView.class);
        target._scrx = Utils.findRequiredViewAsType(source, R.id.scrx, "field '_scrx'", ImageView.class);
        target._scgh = Utils.findRequiredViewAsType(source, R.id.scgh, "field '_scgh'", ImageView.class);
        target._shopPic = Utils.findRequiredViewAsType(source, R.id.shopPic, "field '_shopPic'", ImageView.class);
        target._buslicense = Utils.findRequiredViewAsType(source, R.id.buslicense, "field '_buslicense'", ImageView.class);
        target._licence = Utils.findRequiredViewAsType(source, R.id.licence, "field '_licence'", ImageView.class);
        // emptyView is the one field here without a leading underscore; the name must match the
        // activity's field as it stands.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", THDEmptyView.class);
        target._rule = Utils.findRequiredViewAsType(source, R.id.rule, "field '_rule'", TextView.class);
        target._textTip = Utils.findRequiredViewAsType(source, R.id.textTip, "field '_textTip'", LabelView.class);
        target._callService = Utils.findRequiredViewAsType(source, R.id.callService, "field '_callService'", LabelView.class);
        target._shopArea = Utils.findRequiredViewAsType(source, R.id.shopArea, "field '_shopArea'", TextView.class);
        target._commit = Utils.findRequiredViewAsType(source, R.id.commit, "field '_commit'", AlphaTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyAuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the view fields means a repeat call fails at the check above
        // instead of touching an activity this binding has already released.
        this.target = null;

        target._topbar = null;
        target._companyName = null;
        target._companyNo = null;
        target._companyBoss = null;
        target._mobile = null;
        target._bossNumber = null;
        target._shopName = null;
        target._shopAddress = null;
        target._remark = null;
        target._shopType = null;
        target._scrx = null;
        target._scgh = null;
        target._shopPic = null;
        target._buslicense = null;
        target._licence = null;
        target.emptyView = null;
        target._rule = null;
        target._textTip = null;
        target._callService = null;
        target._shopArea = null;
        target._commit = null;
    }
}
