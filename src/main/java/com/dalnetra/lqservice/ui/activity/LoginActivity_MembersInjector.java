/*
 * Supplies LoginActivity's presenter. injectMembers takes a LoginPresenterImpl from the provider
 * and passes it to the base-activity injector, which sets mPresenter.
 */
package com.dalnetra.lqservice.ui.activity;

import com.taohdao.base.BaseActivity_MembersInjector;
import com.dalnetra.lqservice.mvp.persenter.LoginPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector
    implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenterImpl> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenterImpl> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider is asked again on every call, so its scope decides whether instances are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
