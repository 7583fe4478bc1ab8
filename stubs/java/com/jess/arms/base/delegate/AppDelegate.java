// Stand-in for MVPArms (com.jess.arms): a small working replacement, written from this app's calls.
package com.jess.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.List;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reads the ConfigModules named in the manifest meta-data (value "ConfigModule"), builds the AppComponent,
 * registers the injected lifecycles and keeps AppManager's activity stack.
 */
public class AppDelegate implements AppLifecycles {
    private final List<ConfigModule> mModules = new ArrayList<>();
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private Application mApplication;
    private AppComponent mAppComponent;
    private Application.ActivityLifecycleCallbacks mActivityLifecycle;

    public AppDelegate(Context context) {
        mModules.addAll(parseModules(context));
        for (ConfigModule m : mModules) {
            m.injectAppLifecycle(context, mAppLifecycles);
            m.injectActivityLifecycle(context, mActivityLifecycles);
            m.injectFragmentLifecycle(context, mFragmentLifecycles);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        for (AppLifecycles l : mAppLifecycles) l.attachBaseContext(base);
    }

    @Override
    public void onCreate(Application application) {
        mApplication = application;
        AppManager.init();
        mAppComponent = buildComponent(application);
        mActivityLifecycle = new StackKeeper();
        application.registerActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks c : mActivityLifecycles) application.registerActivityLifecycleCallbacks(c);
        for (AppLifecycles l : mAppLifecycles) l.onCreate(application);
    }

    @Override
    public void onTerminate(Application application) {
        if (mActivityLifecycle != null) application.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks c : mActivityLifecycles) application.unregisterActivityLifecycleCallbacks(c);
        for (AppLifecycles l : mAppLifecycles) l.onTerminate(application);
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    private AppComponent buildComponent(Application app) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule m : mModules) m.applyOptions(app, builder);
        GlobalConfigModule config = builder.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.gsonConfiguration != null) config.gsonConfiguration.configGson(app, gsonBuilder);
        Gson gson = gsonBuilder.create();

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(config.globalHttpHandler, config.printHttpLogLevel));
        if (config.okhttpConfiguration != null) config.okhttpConfiguration.configOkhttp(app, okBuilder);
        OkHttpClient client = okBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (config.retrofitConfiguration != null) config.retrofitConfiguration.configRetrofit(app, retrofitBuilder);
        Retrofit retrofit = retrofitBuilder.build();

        // The value this call returns is ignored, and no RxCache is built or passed to
        // RepositoryManager. MVPArms instead uses the returned cache, or else one kept in its
        // cache directory.
        if (config.rxCacheConfiguration != null) config.rxCacheConfiguration.configRxCache(app, new RxCache.Builder());

        RxErrorHandler errorHandler = new RxErrorHandler(app, config.responseErrorListener);
        return new AppComponent(app, new RepositoryManager(app, retrofit), errorHandler, gson, client, retrofit);
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) return modules;
            for (String key : info.metaData.keySet()) {
                if ("ConfigModule".equals(String.valueOf(info.metaData.get(key)))) {
                    modules.add((ConfigModule) Class.forName(key).newInstance());
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to load ConfigModule", e);
        }
        return modules;
    }

    /** Keeps AppManager's stack and current activity; installs the injected fragment callbacks. */
    private class StackKeeper implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            AppManager.getAppManager().addActivity(activity);
            AppManager.getAppManager().setCurrentActivity(activity);
            if (activity instanceof FragmentActivity) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                for (FragmentManager.FragmentLifecycleCallbacks c : mFragmentLifecycles) fm.registerFragmentLifecycleCallbacks(c, true);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            AppManager.getAppManager().setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        /**
         * Never clears the current activity, unlike MVPArms, which sets it to null here when the
         * stopped activity is the current one.
         */
        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            AppManager.getAppManager().removeActivity(activity);
        }
    }
}
