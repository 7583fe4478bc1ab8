/*
 * Binds the H5 screen's top bar and web view from a view tree into the activity's fields, and
 * nulls them in unbind. The one-argument constructor searches the window's decor view. A second
 * unbind throws because target is already null.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.dalnetra.lqservice.R;

import im.delight.android.webview.AdvancedWebView;

public class H5Activity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value signals that the bindings were already
   * cleared.
   */
  private H5Activity target;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    target._topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field '_topbar'", THDTopBar.class);
    // The web view must exist under R.id.webView as an AdvancedWebView, or binding fails before
    // the activity can use it.
    target._mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field '_mWebView'", AdvancedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._topbar = null;
    target._mWebView = null;
  }
}
