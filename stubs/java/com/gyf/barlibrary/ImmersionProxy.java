// Stand-in for ImmersionBar (com.gyf.barlibrary): a small working replacement, written from this app's calls; the status bar is not made transparent.
package com.gyf.barlibrary;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/** Turns a fragment's lifecycle calls into ImmersionOwner visibility/lazy callbacks. */
public class ImmersionProxy {
    private final Fragment mFragment;
    private final ImmersionOwner mOwner;
    private boolean mActivityCreated;
    private boolean mLazyDone;

    public ImmersionProxy(Fragment fragment) {
        mFragment = fragment;
        if (!(fragment instanceof ImmersionOwner)) throw new IllegalArgumentException("fragment must implement ImmersionOwner");
        mOwner = (ImmersionOwner) fragment;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (mActivityCreated) visibility(isVisibleToUser);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        mActivityCreated = true;
        visibility(mFragment.getUserVisibleHint() && !mFragment.isHidden());
    }

    public void onResume() {
        if (mFragment.getUserVisibleHint() && !mFragment.isHidden()) mOwner.onVisible();
    }

    public void onPause() {
        mOwner.onInvisible();
    }

    public void onDestroy() {
        mActivityCreated = false;
    }

    public void onHiddenChanged(boolean hidden) {
        if (mActivityCreated) visibility(!hidden);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (mFragment.getUserVisibleHint() && !mFragment.isHidden() && mOwner.immersionBarEnabled()) mOwner.initImmersionBar();
    }

    private void visibility(boolean visible) {
        if (!visible) {
            if (mLazyDone) mOwner.onInvisible();
            return;
        }
        if (!mLazyDone) {
            mLazyDone = true;
            mOwner.onLazyBeforeView();
            if (mOwner.immersionBarEnabled()) mOwner.initImmersionBar();
            mOwner.onLazyAfterView();
        } else if (mOwner.immersionBarEnabled()) {
            mOwner.initImmersionBar();
        }
        mOwner.onVisible();
    }
}
