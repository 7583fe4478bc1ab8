/*
 * Binds the home screen's bottom navigation bar and its FrameLayout container into the activity's
 * fields, and nulls them in unbind. Without an explicit root, the constructor searches the
 * window's decor view. Unbind may run only once; a second call throws.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.lqservice.R;
import com.dalnetra.lqservice.ui.widget.TBottomNavigationBar;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a repeated unbind finds null and throws.
   */
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Both ids must be present with matching types in the source tree, or binding fails naming the
    // field.
    target._bottomNavigatorView = Utils.findRequiredViewAsType(source, R.id.bottomNavigatorView, "field '_bottomNavigatorView'", TBottomNavigationBar.class);
    target._container = Utils.findRequiredViewAsType(source, R.id.container, "field '_container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._bottomNavigatorView = null;
    target._container = null;
  }
}
