/*
 * Assigns SetPayPswActivity's seven view fields from views found by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so every id in the
 * activity's content is reachable. unbind may run once; it drops the target reference and nulls
 * each field so the views are released.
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

public class SetPayPswActivity_ViewBinding implements Unbinder {
  private SetPayPswActivity target;

  @UiThread
  public SetPayPswActivity_ViewBinding(SetPayPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPswActivity_ViewBinding(SetPayPswActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so the
    // layout must contain all seven ids with matching widget types; a field is never left null by
    // a failed lookup.
    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
    target._fastGetCode = Utils.findRequiredViewAsType(source, R.id.fast_get_code, "field '_fastGetCode'", TextView.class);
    target._editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field '_editMobile'", ClearEditText.class);
    target._fastCode = Utils.findRequiredViewAsType(source, R.id.fast_code, "field '_fastCode'", ClearEditText.class);
    target._commit = Utils.findRequiredViewAsType(source, R.id.commit, "field '_commit'", AlphaTextView.class);
    target._editNewPsw = Utils.findRequiredViewAsType(source, R.id.editNewPsw, "field '_editNewPsw'", ClearEditText.class);
    target._editAgainPsw = Utils.findRequiredViewAsType(source, R.id.editAgainPsw, "field '_editAgainPsw'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPswActivity target = this.target;
    // Clearing target makes a second unbind throw IllegalStateException, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._topbar = null;
    target._fastGetCode = null;
    target._editMobile = null;
    target._fastCode = null;
    target._commit = null;
    target._editNewPsw = null;
    target._editAgainPsw = null;
  }
}
