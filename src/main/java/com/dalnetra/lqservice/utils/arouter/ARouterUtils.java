/*
 * Wraps ARouter navigation. Every public method goes through postcard(), which builds a Postcard
 * for the path, skips interceptors with greenChannel if asked, and copies the parameter map into
 * it according to each value's type. Overloads without the interceptor flag pass true, so
 * interceptors run unless false is given. The fragment variants always pass true and cast the
 * navigation result. Builder collects parameters in insertion order for these calls.
 */
package com.dalnetra.lqservice.utils.arouter;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * ARouter 跳转工具
 */
public class ARouterUtils {

    /**
     * 普通跳转（经过拦截器）
     */
    public static void navigation(String path, Map<String, Object> params) {
        navigation(path, params, true);
    }

    /**
     * @param interceptor false 时走绿色通道，跳过拦截器
     */
    public static void navigation(String path, Map<String, Object> params, boolean interceptor) {
        postcard(path, params, interceptor).navigation();
    }

    public static void navigation(Context context, String path, Map<String, Object> params, NavigationCallback callback) {
        navigation(context, path, params, true, callback);
    }

    public static void navigation(Context context, String path, Map<String, Object> params, boolean interceptor, NavigationCallback callback) {
        postcard(path, params, interceptor).navigation(context, callback);
    }

    public static Fragment navigationWhitFragment(String path) {
        return navigationWhitFragment(path, null);
    }

    public static Fragment navigationWhitFragment(String path, Map<String, Object> params) {
        // The path must be a support Fragment route, or the cast throws ClassCastException; a null
        // navigation result is returned as null.
        return (Fragment) postcard(path, params, true).navigation();
    }

    private static Postcard postcard(String path, Map<String, Object> params, boolean interceptor) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (!interceptor) {
            postcard.greenChannel();
        }
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                // An Integer goes in as an int, null or a String as a string, and anything else
                // through withObject; for example, {"id": 3, "name": null} gives withInt("id", 3)
                // and withString("name", null).
                if (value instanceof Integer) {
                    postcard.withInt(entry.getKey(), (Integer) value);
                } else if (value == null || value instanceof String) {
                    postcard.withString(entry.getKey(), (String) value);
                } else {
                    postcard.withObject(entry.getKey(), value);
                }
            }
        }
        return postcard;
    }

    public static class Builder {
        /**
         * LinkedHashMap keeps the order of the puts, so parameters reach the Postcard in that
         * order; a repeated key keeps its first position but takes the last value.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder put(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder put(String key, int value) {
            params.put(key, value);
            return this;
        }

        public Builder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Map<String, Object> build() {
            // Returns the Builder's own map, not a copy, so later puts on the Builder also change
            // it.
            return params;
        }
    }
}
