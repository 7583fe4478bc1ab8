/*
 * Shows the given url in a web view, with the passed title in the top bar. The activity's resume,
 * pause and destroy calls and its activity results are forwarded to the web view, and back presses
 * go to the web view first. The page-load, error, download and external-page callbacks are
 * received but do nothing.
 */
package com.dalnetra.lqservice.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.taohdao.base.BasicsImplActivity;
import com.taohdao.http.BasicsResponse;
import com.taohdao.library.common.widget.topbar.THDTopBar;
import com.taohdao.utils.MyStringUtils;
import com.dalnetra.lqservice.R;

import im.delight.android.webview.AdvancedWebView;

@Route(path = "/controllers/H5")
public class H5Activity extends BasicsImplActivity implements AdvancedWebView.Listener {
    @BindView(R.id.topbar)
    THDTopBar _topbar;
    @BindView(R.id.webView)
    AdvancedWebView _mWebView;

    @Autowired
    String title, url;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_h5;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // checkNull guards the title, which is null when no extra was passed. The url is run
        // through adjustPrefix before loading.
        initTopBar(_topbar, MyStringUtils.checkNull(title));
        // Registers this activity both as the web view's host and as its listener, so the empty
        // callbacks below are the ones it calls.
        _mWebView.setListener(this, this);
        // Cookies stay off for every page loaded in this screen.
        _mWebView.setCookiesEnabled(false);
        _mWebView.loadUrl(MyStringUtils.adjustPrefix(url));
    }

    @Override
    public void callback(BasicsResponse reGet, int requestCode, Object object) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        _mWebView.onResume();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause and destroyed before onDestroy.
        // In onResume the order is reversed, and the activity resumes first.
        _mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        _mWebView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result goes to the superclass first and then to the web view, so the web view can
        // finish requests it started through this activity.
        _mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressedSupport() {
        // When the web view's onBackPressed returns false, the press is consumed and the activity
        // stays open. Only true lets the default back handling run.
        if (!_mWebView.onBackPressed()) {
            return;
        }
        super.onBackPressedSupport();
    }

    /**
     * 页面开始加载
     *
     * @param url
     * @param favicon
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    /**
     * 页面加载完毕
     *
     * @param url
     */
    @Override
    public void onPageFinished(String url) {

    }

    /**
     * 页面加载错误
     *
     * @param errorCode
     * @param description
     * @param failingUrl
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    /**
     * 下载请求
     *
     * @param url
     * @param filename
     * @param mimeType
     * @param contentLength
     * @param contentDisposition
     * @param userAgent
     */
    @Override
    public void onDownloadRequested(String url, String filename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    protected boolean useARouterInject() {
        return true;
    }

}
