/*
 * Binds LoginActivity's 20 view fields to views looked up by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup is required: a missing id or a view of another type fails at bind time, with
 * the quoted field description naming the culprit. unbind can run once per binding, and a second
 * call throws.
 */
package com.dalnetra.lqservice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taohdao.library.common.widget.ClearEditText;
import com.taohdao.library.common.widget.THDTabSegment;
import com.taohdao.library.common.widget.alpha.AlphaTextView;
import com.taohdao.library.widget.KeyboardLayout;
import com.dalnetra.lqservice.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Nulling it marks the bindings as cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view, so any id anywhere in the inflated content can be found. This
    // only works once the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup needs both the id and the type to match the field's declaration. Changing a
    // field's type in LoginActivity needs the same change to its class argument here.
    target._mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field '_mainLl'", KeyboardLayout.class);
    target._scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field '_scrollView'", ScrollView.class);
    target._mTabSegment = Utils.findRequiredViewAsType(source, R.id.tab, "field '_mTabSegment'", THDTabSegment.class);
    target._fastMobile = Utils.findRequiredViewAsType(source, R.id.fastMobile, "field '_fastMobile'", ClearEditText.class);
    target.layoutFastMobile = Utils.findRequiredViewAsType(source, R.id.layout_fast_mobile, "field 'layoutFastMobile'", RelativeLayout.class);
    target.yzm01 = Utils.findRequiredViewAsType(source, R.id.yzm_01, "field 'yzm01'", ImageView.class);
    target._fastGetCode = Utils.findRequiredViewAsType(source, R.id.fast_get_code, "field '_fastGetCode'", TextView.class);
    target._fastCode = Utils.findRequiredViewAsType(source, R.id.fast_code, "field '_fastCode'", ClearEditText.class);
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", RelativeLayout.class);
    target._fastLogin = Utils.findRequiredViewAsType(source, R.id.fast_login, "field '_fastLogin'", RelativeLayout.class);
    target.normalMobile = Utils.findRequiredViewAsType(source, R.id.normal_mobile, "field 'normalMobile'", ImageView.class);
    target._normalUsername = Utils.findRequiredViewAsType(source, R.id.normal_username, "field '_normalUsername'", ClearEditText.class);
    target.layoutNormalMobile = Utils.findRequiredViewAsType(source, R.id.layout_normal_mobile, "field 'layoutNormalMobile'", RelativeLayout.class);
    target.yzm02 = Utils.findRequiredViewAsType(source, R.id.yzm_02, "field 'yzm02'", ImageView.class);
    target._psw = Utils.findRequiredViewAsType(source, R.id.psw, "field '_psw'", ClearEditText.class);
    target._normalLogin = Utils.findRequiredViewAsType(source, R.id.normal_login, "field '_normalLogin'", RelativeLayout.class);
    target.layoutLoginState = Utils.findRequiredViewAsType(source, R.id.layout_login_state, "field 'layoutLoginState'", FrameLayout.class);
    target._commit = Utils.findRequiredViewAsType(source, R.id.commit, "field '_commit'", AlphaTextView.class);
    target._tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field '_tvRegister'", TextView.class);
    target._tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field '_tvForget'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Rejects a repeated unbind, so fields cannot be cleared twice on an already-released binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer references the activity,
    // even if a later step throws.
    this.target = null;

    // All 20 fields set in the constructor are nulled here. A field added there needs a matching
    // line here so the activity does not keep its old views.
    target._mainLl = null;
    target._scrollView = null;
    target._mTabSegment = null;
    target._fastMobile = null;
    target.layoutFastMobile = null;
    target.yzm01 = null;
    target._fastGetCode = null;
    target._fastCode = null;
    target.layoutCode = null;
    target._fastLogin = null;
    target.normalMobile = null;
    target._normalUsername = null;
    target.layoutNormalMobile = null;
    target.yzm02 = null;
    target._psw = null;
    target._normalLogin = null;
    target.layoutLoginState = null;
    target._commit = null;
    target._tvRegister = null;
    target._tvForget = null;
  }
}
