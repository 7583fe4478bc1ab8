/*
 * Supplies the login screens' view and model. The view given to the constructor is returned as is,
 * and LoginModel is exposed as ILogin.Model, each one per component under ActivityScope.
 */
package com.dalnetra.lqservice.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.dalnetra.lqservice.mvp.interfaces.ILogin;
import com.dalnetra.lqservice.mvp.model.LoginModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private ILogin.View view;

    /**
     * 构建 LoginModule 时，将 View 的实现类传进来，这样就可以提供 View 的实现类给 presenter
     */
    public LoginModule(ILogin.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    public ILogin.View provideLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    public ILogin.Model provideLoginModel(LoginModel model) {
        return model;
    }
}
