// Stand-in for MVPArms (com.jess.arms): a small working replacement, written from this app's calls.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** The app-wide objects (hand-built by AppDelegate, no Dagger graph). */
public class AppComponent {
    private final Application mApplication;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final Gson mGson;
    private final OkHttpClient mOkHttpClient;
    private final Retrofit mRetrofit;
    private final Map<String, Object> mExtras = new HashMap<>();

    /**
     * Built by hand from ready-made objects, unlike MVPArms, whose Dagger-generated component
     * creates and supplies these itself.
     */
    public AppComponent(Application application, IRepositoryManager repositoryManager, RxErrorHandler rxErrorHandler,
                        Gson gson, OkHttpClient okHttpClient, Retrofit retrofit) {
        mApplication = application;
        mRepositoryManager = repositoryManager;
        mRxErrorHandler = rxErrorHandler;
        mGson = gson;
        mOkHttpClient = okHttpClient;
        mRetrofit = retrofit;
    }

    public Application application() { return mApplication; }

    public AppManager appManager() { return AppManager.getAppManager(); }

    public IRepositoryManager repositoryManager() { return mRepositoryManager; }

    public RxErrorHandler rxErrorHandler() { return mRxErrorHandler; }

    public Gson gson() { return mGson; }

    public OkHttpClient okHttpClient() { return mOkHttpClient; }

    public Retrofit retrofit() { return mRetrofit; }

    public Map<String, Object> extras() { return mExtras; }
}
