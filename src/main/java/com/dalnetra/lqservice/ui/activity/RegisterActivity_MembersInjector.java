/*
 * Dagger members injector for RegisterActivity: create wraps a provider of LoginPresenterImpl, and
 * each injectMembers call takes one presenter from that provider and passes it to the base
 * activity injector, which sets the inherited presenter field.
 */
package com.dalnetra.lqservice.ui.activity;

import com.taohdao.base.BaseActivity_MembersInjector;
import com.dalnetra.lqservice.mvp.persenter.LoginPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<LoginPresenterImpl> mPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<LoginPresenterImpl> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<LoginPresenterImpl> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Only the presenter held by the base class is injected; no fields declared on
    // RegisterActivity itself are set here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
