// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.integration.AppManager;
import com.taohdao.bean.LQUser;
import com.taohdao.http.JsonHandleSubscriber;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Sees every result first: a "not logged in" code (401) while a user is stored posts message 5006 (forced logout) on the UI thread. */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    public static final int MSG_FORCED_LOGOUT = 5006;
    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public GlobalHttpHandlerImpl(Context context) {
        mContext = context;
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        if (httpResult != null && codeOf(httpResult) == JsonHandleSubscriber.CODE_NOT_LOGGED_IN && LQUser.getUser() != null) {
            mMain.post(() -> {
                if (LQUser.getUser() == null) return;
                Message msg = new Message();
                msg.what = MSG_FORCED_LOGOUT;
                AppManager.post(msg);
            });
        }
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        return request;
    }

    private static int codeOf(String body) {
        try {
            JsonElement e = new JsonParser().parse(body);
            if (e.isJsonObject() && e.getAsJsonObject().has("code")) return e.getAsJsonObject().get("code").getAsInt();
        } catch (RuntimeException ignored) {
        }
        return -1;
    }
}
