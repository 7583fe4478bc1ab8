/*
 * Binds the settings screen's top bar and group list view from a view tree into the activity's
 * fields, and nulls them in unbind. The one-argument constructor uses the window's decor view as
 * the search root. Unbind clears target first, so a second call throws.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.grouplist.THDGroupListView;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. Reset to null by unbind, which is what makes a repeated unbind
   * detectable.
   */
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
    // Needs R.id.groupListView to be a THDGroupListView, or binding fails with a message naming
    // mGroupListView.
    target.mGroupListView = Utils.findRequiredViewAsType(source, R.id.groupListView, "field 'mGroupListView'", THDGroupListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._topbar = null;
    target.mGroupListView = null;
  }
}
