/*
 * Supplies the app-wide configuration that the framework reads from the ConfigModule entry in
 * AndroidManifest. applyOptions builds the HTTP stack (base URL, handlers, Gson, OkHttp and
 * RxCache) and sets up screen-size adaptation. The inject methods add the app, activity and
 * fragment lifecycle callbacks, and AppLifeCyclesImpl is added here, which is how its startup work
 * comes to run.
 */
package com.dalnetra.lqservice.app;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.taohdao.app.ActivityLifecycleCallbacksImpl;
import com.taohdao.app.GlobalHttpHandlerImpl;
import com.taohdao.app.ResponseErrorListenerImpl;
import com.taohdao.library.http.cookie.CookieJarImpl;
import com.taohdao.library.http.cookie.store.PersistentCookieStore;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 一个自定义的全局配置信息在AndroidManifest中的示例:
 * <meta-data
 * android:name="com.dalnetra.lqservice.app.GlobalConfiguration"
 * android:value="ConfigModule" />
 */
public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Level NONE turns off request and response logging.
        builder.
                printHttpLogLevel(RequestInterceptor.Level.NONE);//打印部分日志，不打印请求内容
        // Every Retrofit service without a domain override resolves its paths against this base
        // URL.
        builder.baseurl("http://api.service.example/")
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))              // 这里可以提供一个全局处理http响应结果的处理类,这里可以比客户端提前一步拿到服务器返回的结果,可以做一些操作,比如token超时,重新获取
                .responseErrorListener(new ResponseErrorListenerImpl())     // 用来处理 RxJava 中发生的所有错误,rxjava必要要使用ErrorHandleSubscriber（默认实现Subscriber的onError方法），此监听才生效
                .gsonConfiguration((ctx, gsonBuilder) -> {       // 这里可以自己自定义配置Gson的参数
                    // serializeNulls writes null fields as JSON null instead of dropping them;
                    // complex map keys are written as arrays of key and value instead of through
                    // toString.
                    gsonBuilder.serializeNulls().enableComplexMapKeySerialization();
                })
                .retrofitConfiguration((ctx, retrofitBuilder) -> {      // 这里可以自己自定义配置Retrofit的参数
                })
                .okhttpConfiguration((ctx, okHttpBuilder) -> {        // 这里可以自己自定义配置Okhttp的参数
                    // 持久化 cookie
                    okHttpBuilder.cookieJar(new CookieJarImpl(new PersistentCookieStore(context)));
                    // Connecting may take up to 60 s, and each read or write may wait up to 30 s
                    // before failing.
                    okHttpBuilder.connectTimeout(60L, TimeUnit.SECONDS)
                            .readTimeout(30L, TimeUnit.SECONDS)
                            .writeTimeout(30L, TimeUnit.SECONDS);
                    // Both managers hook into this builder, so they see every request made by the
                    // client built from it.
                    ProgressManager.getInstance().with(okHttpBuilder);
                    RetrofitUrlManager.getInstance().with(okHttpBuilder);
                    //初始化模块管理器
                    RetrofitUrlManager.getInstance().putDomain("wechat", "https://api.weixin.qq.com/");
                    // Requests tagged with the domain name wechat or upload go to these hosts
                    // instead of the base URL; upload uses the same host as the base URL.
                    RetrofitUrlManager.getInstance().putDomain("upload", "http://api.service.example/");
                })
                .rxCacheConfiguration((ctx, rxCacheBuilder) -> {
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    // Returning null leaves creating RxCache to the framework, with the option
                    // above set so that expired cached data is served when the loader fails.
                    return null;
                });

        // 屏幕适配
        AutoSize.initCompatMultiProcess(context);
        // Only the mm subunit is adapted; dp and sp values keep their normal system sizes.
        AutoSizeConfig.getInstance()
                .getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.MM);


    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifeCyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // Every fragment created in the app is marked to be retained across configuration changes.
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                //v4包  调用setRetainInstance()方法, 屏幕发生旋转时，系统会自动保存该Fragment的实例， 但不会再回调其onCreate()或者onDestory()方法
                f.setRetainInstance(true);
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {

            }
        });
    }


}
