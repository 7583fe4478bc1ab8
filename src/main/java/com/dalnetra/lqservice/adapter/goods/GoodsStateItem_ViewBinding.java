/*
 * Looks up the product row's five views by id and assigns them to GoodsStateItem's annotated
 * fields, clearing them again on unbind. setViews and handleData use these fields, so those fields
 * are null until this constructor has run with the row's root view.
 */
package com.dalnetra.lqservice.adapter.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.LabelView;
import com.taohdao.library.common.widget.THDRadiusImageView;
import com.taohdao.library.common.widget.roundwidget.THDRoundTextView;
import com.dalnetra.lqservice.R;

public class GoodsStateItem_ViewBinding implements Unbinder {
  private GoodsStateItem target;

  @UiThread
  public GoodsStateItem_ViewBinding(GoodsStateItem target, View source) {
    this.target = target;

    // A missing id or a view of another type fails with an exception naming the quoted field.
    target._img = Utils.findRequiredViewAsType(source, R.id.img, "field '_img'", THDRadiusImageView.class);
    target._typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field '_typeName'", THDRoundTextView.class);
    target._imageMore = Utils.findRequiredViewAsType(source, R.id.imageMore, "field '_imageMore'", ImageView.class);
    target._goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field '_goodsPrice'", LabelView.class);
    target._goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field '_goodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsStateItem target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._img = null;
    target._typeName = null;
    target._imageMore = null;
    target._goodsPrice = null;
    target._goodsName = null;
  }
}
