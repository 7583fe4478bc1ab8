/*
 * Connects a RolesItem to its row layout. The constructor finds the delete, title and subText
 * views in source and stores them in the item's fields, and unbind clears them again so the item
 * stops referencing those views.
 */
package com.dalnetra.lqservice.adapter.roles;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.lqservice.R;

public class RolesItem_ViewBinding implements Unbinder {
  private RolesItem target;

  @UiThread
  public RolesItem_ViewBinding(RolesItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, and
    // the quoted field name appears in that message.
    target._delete = Utils.findRequiredViewAsType(source, R.id.delete, "field '_delete'", ImageView.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._subText = Utils.findRequiredViewAsType(source, R.id.subText, "field '_subText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RolesItem target = this.target;
    // Because target is cleared before the fields, a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._delete = null;
    target._title = null;
    target._subText = null;
  }
}
