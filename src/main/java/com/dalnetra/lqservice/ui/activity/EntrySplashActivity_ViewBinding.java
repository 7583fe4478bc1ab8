/*
 * Binds EntrySplashActivity's root field to the RelativeLayout with id root, and clears it again
 * in unbind.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.lqservice.R;

/**
 * Written by hand in the shape butterknife-compiler generates: binds EntrySplashActivity's view fields and clears them in unbind().
 */
public class EntrySplashActivity_ViewBinding implements Unbinder {
  private EntrySplashActivity target;

  @UiThread
  public EntrySplashActivity_ViewBinding(EntrySplashActivity target) {
    // The window's decor view is the lookup source, so root is found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrySplashActivity_ViewBinding(EntrySplashActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrySplashActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
  }
}
