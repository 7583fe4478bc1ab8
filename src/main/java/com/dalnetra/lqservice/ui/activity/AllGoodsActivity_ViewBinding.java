/*
 * Fills the three view fields of AllGoodsActivity by looking up each id in a source view and
 * casting it to the field's type, and sets them back to null in unbind. The one-argument
 * constructor uses the activity's window decor view as the source.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.THDTabSegment;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;

public class AllGoodsActivity_ViewBinding implements Unbinder {
  private AllGoodsActivity target;

  @UiThread
  public AllGoodsActivity_ViewBinding(AllGoodsActivity target) {
    // Using the decor view lets the lookup reach every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllGoodsActivity_ViewBinding(AllGoodsActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or has the
    // wrong type.
    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
    target._tab = Utils.findRequiredViewAsType(source, R.id.tab, "field '_tab'", THDTabSegment.class);
    target._mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field '_mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGoodsActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._topbar = null;
    target._tab = null;
    target._mViewPager = null;
  }
}
