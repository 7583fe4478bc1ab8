/*
 * Finds each view the store-details screen needs under a root view and assigns it to the matching
 * field of MyStoreDetailsActivity, then sets those fields back to null in unbind. The one-argument
 * constructor passes the activity's window decor view as the root to the two-argument constructor,
 * which does all the lookups. Each lookup uses Butterknife's Utils.findRequiredViewAsType, which
 * throws when the id is missing or the view has another type, and the quoted field name goes into
 * that error. An instance can be unbound once; a second call throws.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.THDEmptyView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;

public class MyStoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It stays set until unbind, and a null value is how a
   * repeated unbind is detected.
   */
  private MyStoreDetailsActivity target;

  @UiThread
  public MyStoreDetailsActivity_ViewBinding(MyStoreDetailsActivity target) {
    // The decor view must already contain the layout that holds these ids, or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreDetailsActivity_ViewBinding(MyStoreDetailsActivity target, View source) {
    this.target = target;

    // The lookups run in order, so the first failing id stops construction: fields before it are
    // assigned and fields after it are left untouched.
    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
    target._scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field '_scrollView'", ScrollView.class);
    target._emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field '_emptyView'", THDEmptyView.class);
    target._selectStore = Utils.findRequiredViewAsType(source, R.id.selectStore, "field '_selectStore'", ImageView.class);
    target._storeImg = Utils.findRequiredViewAsType(source, R.id.storeImg, "field '_storeImg'", ImageView.class);
    target._storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field '_storeName'", TextView.class);
    target._storeID = Utils.findRequiredViewAsType(source, R.id.storeID, "field '_storeID'", TextView.class);
    target._selectStoreAds = Utils.findRequiredViewAsType(source, R.id.selectStoreAds, "field '_selectStoreAds'", ImageView.class);
    target._storeAds = Utils.findRequiredViewAsType(source, R.id.storeAds, "field '_storeAds'", ImageView.class);
    target._storeTime = Utils.findRequiredViewAsType(source, R.id.storeTime, "field '_storeTime'", TextView.class);
    target._storeTags = Utils.findRequiredViewAsType(source, R.id.storeTags, "field '_storeTags'", TextView.class);
    target._storeHandsel = Utils.findRequiredViewAsType(source, R.id.storeHandsel, "field '_storeHandsel'", TextView.class);
    target._storeAddress = Utils.findRequiredViewAsType(source, R.id.storeAddress, "field '_storeAddress'", TextView.class);
    target._storeMobile = Utils.findRequiredViewAsType(source, R.id.storeMobile, "field '_storeMobile'", TextView.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoreDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before its fields are cleared, so this binding no
    // longer holds the activity.
    this.target = null;

    // After unbind, code in the activity that reads any of these fields gets null, not a stale
    // view.
    target._topbar = null;
    target._scrollView = null;
    target._emptyView = null;
    target._selectStore = null;
    target._storeImg = null;
    target._storeName = null;
    target._storeID = null;
    target._selectStoreAds = null;
    target._storeAds = null;
    target._storeTime = null;
    target._storeTags = null;
    target._storeHandsel = null;
    target._storeAddress = null;
    target._storeMobile = null;
    target._recyclerView = null;
  }
}
