/*
 * Binds the view fields of MapLocationActivity to views in its layout by id, and clears them again
 * on unbind. Each lookup fails with an exception if the id is missing or the view has another
 * type.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;

public class MapLocationActivity_ViewBinding implements Unbinder {
   private MapLocationActivity target;

   @UiThread
   public MapLocationActivity_ViewBinding(MapLocationActivity target) {
      // Delegates to the two-argument form and searches the whole window.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public MapLocationActivity_ViewBinding(MapLocationActivity target, View source) {
      this.target = target;

      target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
      target._mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field '_mMapView'", MapView.class);
      target._ivCenterLocation = Utils.findRequiredViewAsType(source, R.id.iv_center_location, "field '_ivCenterLocation'", ImageView.class);
      target._ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field '_ivLocation'", ImageView.class);
      target._mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field '_mRecyclerView'", RecyclerView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      MapLocationActivity target = this.target;
      // unbind can run only once; a second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target._topbar = null;
      target._mMapView = null;
      target._ivCenterLocation = null;
      target._ivLocation = null;
      target._mRecyclerView = null;
   }
}
