/*
 * Connects a BankItem to its row layout. The constructor finds the icon, bankName, bankType,
 * delete and bankNo views in source and stores them in the item's fields. unbind nulls those
 * fields and the target, and can succeed only once per binding.
 */
package com.dalnetra.lqservice.adapter.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.roundwidget.THDRoundRelativeLayout;
import com.dalnetra.lqservice.R;

public class BankItem_ViewBinding implements Unbinder {
  private BankItem target;

  @UiThread
  public BankItem_ViewBinding(BankItem target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the requested type, and
    // the quoted field name appears in that message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", THDRoundRelativeLayout.class);
    target._bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field '_bankName'", TextView.class);
    target.bankType = Utils.findRequiredViewAsType(source, R.id.bankType, "field 'bankType'", TextView.class);
    target._delete = Utils.findRequiredViewAsType(source, R.id.delete, "field '_delete'", ImageView.class);
    target._bankNo = Utils.findRequiredViewAsType(source, R.id.bankNo, "field '_bankNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankItem target = this.target;
    // The target is cleared before the fields, so any unbind after the first one stops here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target._bankName = null;
    target.bankType = null;
    target._delete = null;
    target._bankNo = null;
  }
}
