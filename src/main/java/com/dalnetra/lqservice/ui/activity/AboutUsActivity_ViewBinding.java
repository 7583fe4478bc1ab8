/*
 * Finds AboutUsActivity's top bar, group list and text view by id and stores them in its fields.
 * unbind clears those fields and works only once; a second call throws.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.grouplist.THDGroupListView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;

/**
 * Written by hand in the shape butterknife-compiler generates: binds AboutUsActivity's view fields and clears them in unbind().
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class. The quoted
    // string names the field in that error.
    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
    target.mGroupListView = Utils.findRequiredViewAsType(source, R.id.groupListView, "field 'mGroupListView'", THDGroupListView.class);
    target._text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field '_text1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._topbar = null;
    target.mGroupListView = null;
    target._text1 = null;
  }
}
