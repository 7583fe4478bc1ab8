/*
 * Butter Knife view binding for GoodsTypeItem: the constructor finds the imageMore ImageView and
 * typeName TextView inside source and stores them in the item's fields, and unbind sets them back
 * to null.
 */
package com.dalnetra.lqservice.adapter.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.lqservice.R;

public class GoodsTypeItem_ViewBinding implements Unbinder {
  private GoodsTypeItem target;

  @UiThread
  public GoodsTypeItem_ViewBinding(GoodsTypeItem target, View source) {
    this.target = target;

    target._imageMore = Utils.findRequiredViewAsType(source, R.id.imageMore, "field '_imageMore'", ImageView.class);
    target._typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field '_typeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeItem target = this.target;
    // Nulling target before the fields makes a second unbind throw IllegalStateException instead
    // of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._imageMore = null;
    target._typeName = null;
  }
}
