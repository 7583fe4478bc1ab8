// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.utils;

import android.text.TextUtils;

import com.jess.arms.utils.ArmsUtils;
import com.taohdao.base.BaseApp;

public final class MyStringUtils {
    private MyStringUtils() {
    }

    public static String checkNull(String s) {
        return s == null ? "" : s;
    }

    /** def when s is null or empty. */
    public static String checkNull(String s, String def) {
        return TextUtils.isEmpty(s) ? def : s;
    }

    /** true when every value is non-empty. */
    public static boolean checkArgs(String... values) {
        if (values == null) return false;
        for (String v : values) if (TextUtils.isEmpty(v)) return false;
        return true;
    }

    /** true when value equals one of the candidates. */
    public static boolean checkTargetsArgs(String value, String... candidates) {
        if (candidates == null) return false;
        for (String c : candidates) if (TextUtils.equals(value, c)) return true;
        return false;
    }

    /** A server path resolved against the base url; full urls unchanged. */
    public static String getRealUrl(String pathOrUrl) {
        if (TextUtils.isEmpty(pathOrUrl)) return "";
        if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) return pathOrUrl;
        String base = ArmsUtils.obtainAppComponentFromContext(BaseApp.getInstance()).retrofit().baseUrl().toString();
        return base + (pathOrUrl.startsWith("/") ? pathOrUrl.substring(1) : pathOrUrl);
    }

    /** Adds a missing scheme (http://) before loading a url. */
    public static String adjustPrefix(String url) {
        if (TextUtils.isEmpty(url)) return "";
        String u = url.trim();
        if (u.matches("^[A-Za-z][A-Za-z0-9+.-]*://.*") || u.startsWith("file:") || u.startsWith("about:") || u.startsWith("javascript:")) return u;
        if (u.startsWith("//")) return "http:" + u;
        return "http://" + u;
    }

    /** The number in s, 0 when null or invalid. */
    public static float adjustFloat(String s) {
        if (TextUtils.isEmpty(s)) return 0f;
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
