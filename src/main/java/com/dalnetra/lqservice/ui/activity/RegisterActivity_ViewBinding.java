/*
 * Binds RegisterActivity's eleven view fields to views in its layout and releases them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root; each field is filled by a required, type-checked lookup by resource id. unbind
 * nulls those same fields and may run only once per binding, because it clears the stored target
 * first.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.LabelView;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.widget.KeyboardLayout;
import com.dalnetra.lqservice.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the window's top view, so every view the activity has set as content can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    // The stored target lets unbind reach the same instance, and it is also the value unbind
    // checks to detect a repeated call.
    this.target = target;

    // ButterKnife's required lookup throws when no view has this id or the view is not a
    // ClearEditText, so layout ids and field types must stay in step for every line below.
    target._editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field '_editMobile'", ClearEditText.class);
    target._fastGetCode = Utils.findRequiredViewAsType(source, R.id.fast_get_code, "field '_fastGetCode'", TextView.class);
    target._fastCode = Utils.findRequiredViewAsType(source, R.id.fast_code, "field '_fastCode'", ClearEditText.class);
    target._tvCheck1 = Utils.findRequiredViewAsType(source, R.id.tv_check1, "field '_tvCheck1'", TextView.class);
    target._tvCheck2 = Utils.findRequiredViewAsType(source, R.id.tv_check2, "field '_tvCheck2'", LabelView.class);
    target.layoutLoginState = Utils.findRequiredViewAsType(source, R.id.layout_login_state, "field 'layoutLoginState'", FrameLayout.class);
    target._commit = Utils.findRequiredViewAsType(source, R.id.commit, "field '_commit'", AlphaTextView.class);
    target._scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field '_scrollView'", ScrollView.class);
    target._mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field '_mainLl'", KeyboardLayout.class);
    target._editPsw = Utils.findRequiredViewAsType(source, R.id.editPsw, "field '_editPsw'", ClearEditText.class);
    target._editPswAgain = Utils.findRequiredViewAsType(source, R.id.editPswAgain, "field '_editPswAgain'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds the target already null and throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._editMobile = null;
    target._fastGetCode = null;
    target._fastCode = null;
    target._tvCheck1 = null;
    target._tvCheck2 = null;
    target.layoutLoginState = null;
    target._commit = null;
    target._scrollView = null;
    target._mainLl = null;
    target._editPsw = null;
    target._editPswAgain = null;
  }
}
