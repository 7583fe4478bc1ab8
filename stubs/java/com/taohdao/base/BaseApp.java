// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;

import java.lang.reflect.Method;

/**
 * The Application: runs the MVPArms AppDelegate (ConfigModule from the manifest) and, before the app's lifecycles
 * (which call ARouter.init), registers the ARouter route index classes as the arouter-register plugin would.
 */
public class BaseApp extends Application implements App {
    static final String[] ROUTE_CLASSES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };
    private static boolean sRoutesRegistered;
    private static BaseApp sInstance;
    private AppDelegate mAppDelegate;

    public static BaseApp getInstance() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sInstance = this;
        mAppDelegate = new AppDelegate(base);
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerRoutes();
        mAppDelegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mAppDelegate != null) mAppDelegate.onTerminate(this);
    }

    @Override
    public AppComponent getAppComponent() {
        if (mAppDelegate == null || mAppDelegate.getAppComponent() == null) throw new IllegalStateException("AppComponent not built yet");
        return mAppDelegate.getAppComponent();
    }

    /** Once per JVM (ARouter's Warehouse is static): LogisticsCenter.register(className) for each route index. */
    static synchronized void registerRoutes() {
        if (sRoutesRegistered) return;
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : ROUTE_CLASSES) register.invoke(null, name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route registration failed", e);
        }
        sRoutesRegistered = true;
    }
}
