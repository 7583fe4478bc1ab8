/*
 * Routable fragment at /Fragment/Demo that only supplies the fragment_demo layout; its data setup,
 * setData and request callback are all empty, so it loads nothing and ignores any response.
 */
package com.dalnetra.lqservice.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.taohdao.base.BasicsImplFragment;
import com.taohdao.http.BasicsResponse;
import com.dalnetra.lqservice.R;

@Route(path = "/Fragment/Demo")
public class DemoFragment extends BasicsImplFragment {
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_demo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object object) {

    }

    @Override
    public void callback(BasicsResponse basicsResponse, int requestCode, Object object) {

    }
}
