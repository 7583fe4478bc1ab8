/*
 * Dagger members injector for ForgetPswActivity: it holds a provider of LoginPresenterImpl, and on
 * each injectMembers it takes one instance from it and hands it to the base activity's mPresenter
 * injection.
 */
package com.dalnetra.lqservice.ui.activity;

import com.taohdao.base.BaseActivity_MembersInjector;
import com.dalnetra.lqservice.mvp.persenter.LoginPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPswActivity_MembersInjector
        implements MembersInjector<ForgetPswActivity> {
    private final Provider<LoginPresenterImpl> mPresenterProvider;

    public ForgetPswActivity_MembersInjector(
            Provider<LoginPresenterImpl> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ForgetPswActivity> create(
            Provider<LoginPresenterImpl> mPresenterProvider) {
        return new ForgetPswActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ForgetPswActivity instance) {
        // get() is called once per injection, so the provider's scope decides whether activities
        // share a presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
