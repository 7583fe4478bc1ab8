/*
 * Wires the login screens' object graph. The Builder takes a LoginModule, which holds the view,
 * and the app-wide AppComponent; initialize turns them into lazy providers. The repository manager
 * produces LoginModel, the module exposes it as ILogin.Model, and that model plus the view and
 * error handler produce LoginPresenterImpl. Each inject hands a screen the presenter provider
 * through its members injector. Because the scoped providers cache, all screens injected by one
 * component instance share one presenter, model and view.
 */
package com.dalnetra.lqservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.dalnetra.lqservice.di.module.LoginModule;
import com.dalnetra.lqservice.mvp.interfaces.ILogin;
import com.dalnetra.lqservice.mvp.model.LoginModel;
import com.dalnetra.lqservice.mvp.persenter.LoginPresenterImpl;
import com.dalnetra.lqservice.mvp.persenter.LoginPresenterImpl_Factory;
import com.dalnetra.lqservice.ui.activity.ForgetPswActivity;
import com.dalnetra.lqservice.ui.activity.ForgetPswActivity_MembersInjector;
import com.dalnetra.lqservice.ui.activity.LoginActivity;
import com.dalnetra.lqservice.ui.activity.LoginActivity_MembersInjector;
import com.dalnetra.lqservice.ui.activity.RegisterActivity;
import com.dalnetra.lqservice.ui.activity.RegisterActivity_MembersInjector;
import com.dalnetra.lqservice.ui.activity.SetPayPswActivity;
import com.dalnetra.lqservice.ui.activity.SetPayPswActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written by hand in the shape Dagger generates from LoginComponent (no annotation processor runs).
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * These four fields are the providers handed onward; only the presenter provider reaches the
   * screens directly.
   */
  private Provider<ILogin.Model> provideLoginModelProvider;

  private Provider<ILogin.View> provideLoginViewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<LoginPresenterImpl> loginPresenterImplProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. Nothing here is created yet: every lambda defers its work
   * until get() is first called.
   */
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    final LoginModule loginModule = builder.loginModule;
    // Not cached: each get asks appComponent again and fails with NullPointerException if it
    // returns null.
    Provider<IRepositoryManager> repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    // DoubleCheck builds LoginModel at most once per component, even when called from several
    // threads.
    Provider<LoginModel> loginModelProvider = DoubleCheck.provider(() -> new LoginModel(repositoryManagerProvider.get()));
    this.provideLoginModelProvider = DoubleCheck.provider(() -> loginModule.provideLoginModel(loginModelProvider.get()));
    // The view comes straight from the module instance passed to the Builder.
    this.provideLoginViewProvider = DoubleCheck.provider(() -> loginModule.provideLoginView());
    // Left unscoped, so the app component decides whether the handler is shared.
    this.rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    // Scoped, so each of the four inject methods on one component gets the same presenter
    // instance.
    this.loginPresenterImplProvider = DoubleCheck.provider(LoginPresenterImpl_Factory.create(provideLoginModelProvider, provideLoginViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(LoginActivity activity) {
    // Injects the cached provider; the screen's members injector takes the presenter from it.
    LoginActivity_MembersInjector.create(loginPresenterImplProvider).injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    RegisterActivity_MembersInjector.create(loginPresenterImplProvider).injectMembers(activity);
  }

  @Override
  public void inject(ForgetPswActivity activity) {
    ForgetPswActivity_MembersInjector.create(loginPresenterImplProvider).injectMembers(activity);
  }

  @Override
  public void inject(SetPayPswActivity activity) {
    SetPayPswActivity_MembersInjector.create(loginPresenterImplProvider).injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder loginModule(LoginModule loginModule) {
      // A null module fails here, at once, rather than later in build.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called; if either is missing, checkBuilderRequirement throws
     * IllegalStateException naming that class.
     */
    public LoginComponent build() {
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(this);
    }
  }
}
