/*
 * Gives every NavigationCallback method an empty body, so callers override only the events they
 * need, such as onArrival or onLost.
 */
package com.dalnetra.lqservice.utils.arouter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * 跳转回调，按需重写
 */
public abstract class NavigationCallbackImpl implements NavigationCallback {

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
    }
}
