/*
 * Dagger factory for LoginPresenterImpl: it holds one Provider per constructor argument and builds
 * a new presenter on each get, and create is a static shortcut for the constructor.
 */
package com.dalnetra.lqservice.mvp.persenter;

import com.dalnetra.lqservice.mvp.interfaces.ILogin;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterImpl_Factory implements Factory<LoginPresenterImpl> {
    private final Provider<ILogin.Model> modelProvider;
    private final Provider<ILogin.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;

    public LoginPresenterImpl_Factory(Provider<ILogin.Model> modelProvider, Provider<ILogin.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public LoginPresenterImpl get() {
        // Each provider is queried here at call time rather than when the factory is built, so
        // every presenter gets the model, view and handler current at that moment.
        LoginPresenterImpl impl=new LoginPresenterImpl(modelProvider.get(),rootViewProvider.get(),handlerProvider.get());
        return impl;
    }

    public static LoginPresenterImpl_Factory create(Provider<ILogin.Model> modelProvider, Provider<ILogin.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider){
        return new LoginPresenterImpl_Factory(modelProvider,rootViewProvider,handlerProvider);
    }
}
