// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jakewharton.rxbinding2.view.RxView;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.taohdao.library.common.widget.topbar.THDTopBar;

import java.util.concurrent.TimeUnit;

/** Activity base with the top bar helpers, throttled clicks (onRxClick) and a loading dialog. */
public abstract class LQBaseActivity<P extends IPresenter> extends BaseActivity<P> implements IView {
    private static final long CLICK_THROTTLE_MS = 500;
    private Dialog mLoading;

    /** Title plus a back button that finishes the screen. */
    protected void initTopBar(THDTopBar topBar, String title) {
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    /** A right text button whose click goes to onTitleRigthClick. */
    protected void addRightTextButton(THDTopBar topBar, String text) {
        topBar.addRightTextButton(text, View.generateViewId()).setOnClickListener(this::onTitleRigthClick);
    }

    public void onTitleRigthClick(View v) {
    }

    /** Throttled clicks on each view, delivered to onRxClick(view). */
    protected void addRxClick(View... views) {
        for (final View v : views) {
            if (v == null) continue;
            RxView.clicks(v)
                    .throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(o -> onRxClick(v));
        }
    }

    public void onRxClick(View v) {
    }

    public Activity getActivity() {
        return this;
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void showLoading() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(this::showLoading);
            return;
        }
        if (isFinishing()) return;
        if (mLoading == null) {
            mLoading = new Dialog(this);
            mLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (mLoading.getWindow() != null) mLoading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mLoading.setContentView(new ProgressBar(this));
            mLoading.setCancelable(false);
        }
        if (!mLoading.isShowing()) mLoading.show();
    }

    @Override
    public void hideLoading() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(this::hideLoading);
            return;
        }
        if (mLoading != null && mLoading.isShowing()) mLoading.dismiss();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (mLoading != null && mLoading.isShowing()) mLoading.dismiss();
        mLoading = null;
        super.onDestroy();
    }
}
