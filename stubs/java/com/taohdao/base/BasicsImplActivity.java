// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.base;

import com.jess.arms.di.component.AppComponent;
import com.taohdao.http.BasicsResponse;
import com.taohdao.http.mvp.IBasicsView;
import com.taohdao.http.mvp.persenter.BasicsPresenterImpl;

/** Screen with its own BasicsPresenterImpl; every request reply arrives in callback (response null on failure). */
public abstract class BasicsImplActivity extends LQBaseActivity<BasicsPresenterImpl> implements IBasicsView {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        mPresenter = new BasicsPresenterImpl(this, appComponent.repositoryManager(), appComponent.rxErrorHandler());
    }

    @Override
    public abstract void callback(BasicsResponse response, int what, Object arg);
}
