/*
 * Links SnippetPart1Item's three LabelView fields to the price, person and mobile views of a row,
 * and clears them on unbind. Each lookup fails if its view is absent or is not a LabelView. unbind
 * may run once per binding, and a second call throws IllegalStateException since target is null by
 * then.
 */
package com.dalnetra.lqservice.adapter.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.LabelView;
import com.dalnetra.lqservice.R;

public class SnippetPart1Item_ViewBinding implements Unbinder {
  private SnippetPart1Item target;

  @UiThread
  public SnippetPart1Item_ViewBinding(SnippetPart1Item target, View source) {
    this.target = target;

    target._price = Utils.findRequiredViewAsType(source, R.id.price, "field '_price'", LabelView.class);
    target._person = Utils.findRequiredViewAsType(source, R.id.person, "field '_person'", LabelView.class);
    target._mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field '_mobile'", LabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnippetPart1Item target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._price = null;
    target._person = null;
    target._mobile = null;
  }
}
