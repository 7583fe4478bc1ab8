// Stand-in for ImmersionBar (com.gyf.barlibrary): a small working replacement, written from this app's calls; the status bar is not made transparent.
package com.gyf.barlibrary;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Collects bar options and applies them on init(): keyboardEnable resizes the window for the soft keyboard,
 * statusBarColor colours the status bar, statusBarDarkFont switches to dark icons. Content is never drawn under the
 * status bar, so setTitleBar needs no offset.
 */
public class ImmersionBar {
    private final Activity mActivity;
    private boolean mKeyboardEnable;
    private int mStatusBarColorRes;
    private boolean mDarkFont;
    private boolean mFitsSystemWindows;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar keyboardEnable(boolean enable) { mKeyboardEnable = enable; return this; }

    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) { return this; }

    public ImmersionBar fitsSystemWindows(boolean fits) { mFitsSystemWindows = fits; return this; }

    public ImmersionBar statusBarColor(int colorRes) { mStatusBarColorRes = colorRes; return this; }

    public ImmersionBar statusBarDarkFont(boolean dark, float alpha) { mDarkFont = dark; return this; }

    public ImmersionBar statusBarDarkFont(boolean dark) { return statusBarDarkFont(dark, 0f); }

    public boolean isKeyboardEnable() { return mKeyboardEnable; }

    public boolean isFitsSystemWindows() { return mFitsSystemWindows; }

    public void init() {
        if (mActivity == null) return;
        Window window = mActivity.getWindow();
        if (mKeyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (mStatusBarColorRes != 0 && Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(ContextCompat.getColor(mActivity, mStatusBarColorRes));
        }
        if (mDarkFont && Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void destroy() {
    }

    public static int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** No offset needed: init() never draws content under the status bar. */
    public static void setTitleBar(Activity activity, View... views) {
    }
}
