/*
 * Looks up each view of the comment row by id and stores it in AppraiseItem's annotated fields,
 * then nulls them again on unbind. AppraiseItem's fields stay null until this constructor has run
 * with the row's root view.
 */
package com.dalnetra.lqservice.adapter.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.THDRadiusImageView;
import com.dalnetra.lqservice.R;

public class AppraiseItem_ViewBinding implements Unbinder {
  private AppraiseItem target;

  @UiThread
  public AppraiseItem_ViewBinding(AppraiseItem target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has another type.
    target._img = Utils.findRequiredViewAsType(source, R.id.img, "field '_img'", THDRadiusImageView.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", TextView.class);
    target._time = Utils.findRequiredViewAsType(source, R.id.time, "field '_time'", TextView.class);
    target._ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field '_ratingBar'", RatingBar.class);
    target._grade = Utils.findRequiredViewAsType(source, R.id.grade, "field '_grade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseItem target = this.target;
    // target is cleared before the fields, so a second unbind throws here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._img = null;
    target._name = null;
    target._time = null;
    target._ratingBar = null;
    target._grade = null;
  }
}
