/*
 * Butter Knife binding for HomeShopInfoAdapter: the constructor fetches search_bar as a TextView
 * and orderMoney and orderNum as LabelView from source, and unbind releases those three fields.
 */
package com.dalnetra.lqservice.adapter.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.LabelView;
import com.dalnetra.lqservice.R;

public class HomeShopInfoAdapter_ViewBinding implements Unbinder {
  private HomeShopInfoAdapter target;

  @UiThread
  public HomeShopInfoAdapter_ViewBinding(HomeShopInfoAdapter target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must hold these ids with matching view types or
    // binding throws.
    target._searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field '_searchBar'", TextView.class);
    target._orderMoney = Utils.findRequiredViewAsType(source, R.id.orderMoney, "field '_orderMoney'", LabelView.class);
    target._orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field '_orderNum'", LabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeShopInfoAdapter target = this.target;
    // Throws on a second unbind, since the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._searchBar = null;
    target._orderMoney = null;
    target._orderNum = null;
  }
}
