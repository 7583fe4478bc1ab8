/*
 * Connects seven view fields of UpdateRolesActivity to views under a root view: the top bar, five
 * ClearEditText inputs and one list item view. unbind sets them back to null. The target is held
 * only between construction and unbind, and a second unbind throws.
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

public class UpdateRolesActivity_ViewBinding implements Unbinder {
  private UpdateRolesActivity target;

  @UiThread
  public UpdateRolesActivity_ViewBinding(UpdateRolesActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateRolesActivity_ViewBinding(UpdateRolesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's class does not match the field type,
    // and the error names the quoted field.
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
    UpdateRolesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields is what makes a repeated unbind throw rather
    // than clear an already cleared activity.
    this.target = null;

    target._topbar = null;
    target._editId = null;
    target._editName = null;
    target._editMobile = null;
    target._editPsw = null;
    target._itemQuanxian = null;
    target._editMiaoshu = null;
  }
}
