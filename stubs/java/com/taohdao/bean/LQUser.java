// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taohdao.base.BaseApp;

/** The locally persisted logged-in user (SharedPreferences "lq_user", Gson JSON); getUser() is null when logged out. */
public class LQUser {
    private static final String PREFS = "lq_user";
    private static final String KEY = "user";
    private static final Gson GSON = new Gson();
    private static final LQUser CURRENT = new LQUser();

    public static LQUser getCurrentUser() {
        return CURRENT;
    }

    public static synchronized User getUser() {
        String json = prefs().getString(KEY, null);
        return json == null ? null : GSON.fromJson(json, User.class);
    }

    /** Stores the user after login. */
    public static synchronized void login(User user) {
        if (user == null) prefs().edit().remove(KEY).commit();
        else prefs().edit().putString(KEY, GSON.toJson(user)).commit();
    }

    /** Updates one field of the stored user and saves it at once. */
    public static synchronized void partUpdata(String field, Object value) {
        String json = prefs().getString(KEY, null);
        if (json == null) return;
        JsonObject o = GSON.fromJson(json, JsonObject.class);
        JsonElement v = GSON.toJsonTree(value);
        o.add(field, v);
        prefs().edit().putString(KEY, o.toString()).commit();
    }

    public void logout() {
        login(null);
    }

    private static SharedPreferences prefs() {
        Context c = BaseApp.getInstance();
        if (c == null) throw new IllegalStateException("BaseApp not created");
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
