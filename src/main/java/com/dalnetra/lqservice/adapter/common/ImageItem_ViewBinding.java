/*
 * Fills ImageItem's two view fields from the cell's root view and nulls them on unbind; a missing
 * or mistyped view fails the lookup with an exception naming the field.
 */
package com.dalnetra.lqservice.adapter.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetra.lqservice.R;

public class ImageItem_ViewBinding implements Unbinder {
  private ImageItem target;

  @UiThread
  public ImageItem_ViewBinding(ImageItem target, View source) {
    this.target = target;

    target._imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field '_imageview'", ImageView.class);
    target._delete = Utils.findRequiredViewAsType(source, R.id.delete, "field '_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageItem target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._imageview = null;
    target._delete = null;
  }
}
