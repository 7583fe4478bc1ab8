/*
 * Assigns SystemMsgDetailsActivity's top bar, content text and photo image from views found by id
 * under the decor view, and releases them on unbind, which may run only once.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;

public class SystemMsgDetailsActivity_ViewBinding implements Unbinder {
  private SystemMsgDetailsActivity target;

  @UiThread
  public SystemMsgDetailsActivity_ViewBinding(SystemMsgDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMsgDetailsActivity_ViewBinding(SystemMsgDetailsActivity target, View source) {
    this.target = target;

    // Lookups throw when a view is absent or of another type, so the detail layout must provide
    // topbar, content and photo.
    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
    target._content = Utils.findRequiredViewAsType(source, R.id.content, "field '_content'", TextView.class);
    target._photo = Utils.findRequiredViewAsType(source, R.id.photo, "field '_photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgDetailsActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._topbar = null;
    target._content = null;
    target._photo = null;
  }
}
