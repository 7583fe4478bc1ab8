/*
 * Binds OrderStateListActivity's top bar, tab segment and view pager to views looked up by id,
 * either in the window's decor view or in a given source view, and clears them again on unbind.
 * Every lookup is required, so a missing or wrongly typed view fails during binding; unbind works
 * once and a second call throws because the stored target is already null.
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

public class OrderStateListActivity_ViewBinding implements Unbinder {
  private OrderStateListActivity target;

  @UiThread
  public OrderStateListActivity_ViewBinding(OrderStateListActivity target) {
    // Uses the whole window as the source, so it must run after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStateListActivity_ViewBinding(OrderStateListActivity target, View source) {
    this.target = target;

    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
    target._tab = Utils.findRequiredViewAsType(source, R.id.tab, "field '_tab'", THDTabSegment.class);
    target._mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field '_mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._topbar = null;
    target._tab = null;
    target._mViewPager = null;
  }
}
