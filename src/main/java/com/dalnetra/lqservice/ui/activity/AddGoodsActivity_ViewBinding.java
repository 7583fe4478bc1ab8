/*
 * Connects AddGoodsActivity's view fields to views found by ID, and nulls them all on unbind.
 * These cover the top bar, the goods name, type, price and introduction, two recycler views and
 * the commit button. Lookups start from the given root view, or from the window decor view when
 * only the activity is passed.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.roundwidget.THDRoundButton;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;

public class AddGoodsActivity_ViewBinding implements Unbinder {
  private AddGoodsActivity target;

  @UiThread
  public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGoodsActivity_ViewBinding(AddGoodsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its ID is absent or the view is not of the stated class,
    // naming the field in the error.
    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
    target._goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field '_goodsName'", ClearEditText.class);
    target._goodsType = Utils.findRequiredViewAsType(source, R.id.goodsType, "field '_goodsType'", TextView.class);
    target._goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field '_goodsPrice'", ClearEditText.class);
    target.goodsRV = Utils.findRequiredViewAsType(source, R.id.goodsRV, "field 'goodsRV'", RecyclerView.class);
    target._goodsIntro = Utils.findRequiredViewAsType(source, R.id.goodsIntro, "field '_goodsIntro'", ClearEditText.class);
    target.goodsDetailsRV = Utils.findRequiredViewAsType(source, R.id.goodsDetailsRV, "field 'goodsDetailsRV'", RecyclerView.class);
    target._commit = Utils.findRequiredViewAsType(source, R.id.commit, "field '_commit'", THDRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding drops the activity reference before clearing fields, so a repeated call throws
    // rather than touching the fields again.
    this.target = null;

    // Nulling every field lets the views be released even while the activity object lives on.
    target._topbar = null;
    target._goodsName = null;
    target._goodsType = null;
    target._goodsPrice = null;
    target.goodsRV = null;
    target._goodsIntro = null;
    target.goodsDetailsRV = null;
    target._commit = null;
  }
}
