// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.library.http.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Cookies kept in SharedPreferences (one entry per domain|path|name: the origin url and the cookie text). */
public class PersistentCookieStore {
    private static final String PREFS = "thd_cookie_store";
    private final SharedPreferences mPrefs;

    public PersistentCookieStore(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized void add(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor e = mPrefs.edit();
        for (Cookie c : cookies) {
            String key = c.domain() + "|" + c.path() + "|" + c.name();
            if (c.expiresAt() < System.currentTimeMillis()) e.remove(key);
            else e.putString(key, url + "\n" + c);
        }
        e.commit();
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        SharedPreferences.Editor e = null;
        for (Map.Entry<String, ?> entry : mPrefs.getAll().entrySet()) {
            Cookie c = decode(String.valueOf(entry.getValue()));
            if (c == null || c.expiresAt() < System.currentTimeMillis()) {
                if (e == null) e = mPrefs.edit();
                e.remove(entry.getKey());
            } else if (c.matches(url)) {
                out.add(c);
            }
        }
        if (e != null) e.commit();
        return out;
    }

    private static Cookie decode(String s) {
        int nl = s.indexOf('\n');
        if (nl < 0) return null;
        HttpUrl url = HttpUrl.parse(s.substring(0, nl));
        return url == null ? null : Cookie.parse(url, s.substring(nl + 1));
    }
}
