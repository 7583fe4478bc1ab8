// Stand-in for MVPArms (com.jess.arms): a small working replacement, written from this app's calls.
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Options collected from the ConfigModule's applyOptions. */
public class GlobalConfigModule {
    public interface GsonConfiguration { void configGson(Context context, GsonBuilder builder); }

    public interface RetrofitConfiguration { void configRetrofit(Context context, Retrofit.Builder builder); }

    public interface OkhttpConfiguration { void configOkhttp(Context context, OkHttpClient.Builder builder); }

    public interface RxCacheConfiguration { RxCache configRxCache(Context context, RxCache.Builder builder); }

    public final String baseUrl;
    public final GlobalHttpHandler globalHttpHandler;
    public final ResponseErrorListener responseErrorListener;
    public final GsonConfiguration gsonConfiguration;
    public final RetrofitConfiguration retrofitConfiguration;
    public final OkhttpConfiguration okhttpConfiguration;
    public final RxCacheConfiguration rxCacheConfiguration;
    public final RequestInterceptor.Level printHttpLogLevel;

    private GlobalConfigModule(Builder b) {
        baseUrl = b.baseUrl;
        globalHttpHandler = b.globalHttpHandler;
        responseErrorListener = b.responseErrorListener;
        gsonConfiguration = b.gsonConfiguration;
        retrofitConfiguration = b.retrofitConfiguration;
        okhttpConfiguration = b.okhttpConfiguration;
        rxCacheConfiguration = b.rxCacheConfiguration;
        printHttpLogLevel = b.printHttpLogLevel;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String baseUrl;
        private GlobalHttpHandler globalHttpHandler;
        private ResponseErrorListener responseErrorListener;
        private GsonConfiguration gsonConfiguration;
        private RetrofitConfiguration retrofitConfiguration;
        private OkhttpConfiguration okhttpConfiguration;
        private RxCacheConfiguration rxCacheConfiguration;
        private RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.ALL;

        /**
         * Stores the text as given, so empty text passes and only a null base URL fails, in
         * build(); MVPArms's baseurl(String) rejects empty text at once and parses it into an
         * HttpUrl.
         */
        public Builder baseurl(String url) { baseUrl = url; return this; }

        public Builder globalHttpHandler(GlobalHttpHandler h) { globalHttpHandler = h; return this; }

        public Builder responseErrorListener(ResponseErrorListener l) { responseErrorListener = l; return this; }

        public Builder gsonConfiguration(GsonConfiguration c) { gsonConfiguration = c; return this; }

        public Builder retrofitConfiguration(RetrofitConfiguration c) { retrofitConfiguration = c; return this; }

        public Builder okhttpConfiguration(OkhttpConfiguration c) { okhttpConfiguration = c; return this; }

        public Builder rxCacheConfiguration(RxCacheConfiguration c) { rxCacheConfiguration = c; return this; }

        public Builder printHttpLogLevel(RequestInterceptor.Level level) { printHttpLogLevel = level; return this; }

        public GlobalConfigModule build() {
            if (baseUrl == null) throw new IllegalStateException("baseurl is required");
            return new GlobalConfigModule(this);
        }
    }
}
