/*
 * Connects AddRolesActivity's view fields, including its five text inputs and the permission row,
 * to views found by ID, and nulls them again on unbind. Without an explicit root view, lookups run
 * from the activity window's decor view.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.grouplist.THDCommonListItemView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;

public class AddRolesActivity_ViewBinding implements Unbinder {
  private AddRolesActivity target;

  @UiThread
  public AddRolesActivity_ViewBinding(AddRolesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRolesActivity_ViewBinding(AddRolesActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the ID is missing or the view is not of the given class,
    // with the quoted field name in the error.
    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
    target._editId = Utils.findRequiredViewAsType(source, R.id.editId, "field '_editId'", ClearEditText.class);
    target._editName = Utils.findRequiredViewAsType(source, R.id.editName, "field '_editName'", ClearEditText.class);
    target._editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field '_editMobile'", ClearEditText.class);
    target._editPsw = Utils.findRequiredViewAsType(source, R.id.editPsw, "field '_editPsw'", ClearEditText.class);
    target._itemQuanxian = Utils.findRequiredViewAsType(source, R.id.itemQuanxian, "field '_itemQuanxian'", THDCommonListItemView.class);
    target._editMiaoshu = Utils.findRequiredViewAsType(source, R.id.editMiaoshu, "field '_editMiaoshu'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRolesActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops every view reference the activity held.
    target._topbar = null;
    target._editId = null;
    target._editName = null;
    target._editMobile = null;
    target._editPsw = null;
    target._itemQuanxian = null;
    target._editMiaoshu = null;
  }
}
