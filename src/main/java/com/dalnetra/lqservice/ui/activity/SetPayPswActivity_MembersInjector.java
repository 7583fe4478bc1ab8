/*
 * Supplies SetPayPswActivity with its presenter: create wraps a Provider, and injectMembers takes
 * one LoginPresenterImpl from it and passes it to the base activity's injector, which sets
 * mPresenter.
 */
package com.dalnetra.lqservice.ui.activity;

import com.taohdao.base.BaseActivity_MembersInjector;
import com.dalnetra.lqservice.mvp.persenter.LoginPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPayPswActivity_MembersInjector implements MembersInjector<SetPayPswActivity> {
  private final Provider<LoginPresenterImpl> mPresenterProvider;

  public SetPayPswActivity_MembersInjector(Provider<LoginPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetPayPswActivity> create(
      Provider<LoginPresenterImpl> mPresenterProvider) {
    return new SetPayPswActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetPayPswActivity instance) {
    // The provider is asked for a presenter on every injection call.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
