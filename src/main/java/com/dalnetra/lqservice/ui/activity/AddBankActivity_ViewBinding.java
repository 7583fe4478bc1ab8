/*
 * Connects AddBankActivity's view fields to views in a layout by ID, and clears them again.
 * Construction looks up each required view and assigns it to the matching field. unbind releases
 * the fields and may be called only once per binding.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.LabelView;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // With no root view given, lookups run from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type; the quoted field name
    // is used in that error message.
    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", LabelView.class);
    target._commit = Utils.findRequiredViewAsType(source, R.id.commit, "field '_commit'", AlphaTextView.class);
    target._editName = Utils.findRequiredViewAsType(source, R.id.editName, "field '_editName'", ClearEditText.class);
    target._editBankNum = Utils.findRequiredViewAsType(source, R.id.editBankNum, "field '_editBankNum'", ClearEditText.class);
    target._editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field '_editMobile'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankActivity target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._topbar = null;
    target.ivAgreement = null;
    target.tvCheck = null;
    target._commit = null;
    target._editName = null;
    target._editBankNum = null;
    target._editMobile = null;
  }
}
