/*
 * Declares the login component. Built from LoginModule plus AppComponent, it injects the login,
 * register, forgotten-password and pay-password screens, and ActivityScope makes its scoped
 * bindings one per component instance.
 */
package com.dalnetra.lqservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalnetra.lqservice.di.module.LoginModule;
import com.dalnetra.lqservice.ui.activity.ForgetPswActivity;
import com.dalnetra.lqservice.ui.activity.LoginActivity;
import com.dalnetra.lqservice.ui.activity.RegisterActivity;
import com.dalnetra.lqservice.ui.activity.SetPayPswActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    void inject(RegisterActivity activity);

    void inject(ForgetPswActivity activity);

    void inject(SetPayPswActivity activity);
}
