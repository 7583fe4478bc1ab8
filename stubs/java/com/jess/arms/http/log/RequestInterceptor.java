// Stand-in for MVPArms (com.jess.arms): a small working replacement, written from this app's calls.
package com.jess.arms.http.log;

import android.util.Log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** OkHttp interceptor: runs the GlobalHttpHandler hooks and logs at the configured level. */
public class RequestInterceptor implements Interceptor {
    public enum Level { NONE, REQUEST, RESPONSE, ALL }

    private final GlobalHttpHandler mHandler;
    private final Level mLevel;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        mHandler = handler;
        mLevel = level == null ? Level.ALL : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) request = mHandler.onHttpRequestBefore(chain, request);
        // Logs one plain line per request and per response through Log.d, unlike MVPArms, which
        // prints formatted request and response blocks through its FormatPrinter.
        if (mLevel == Level.ALL || mLevel == Level.REQUEST) Log.d("RequestInterceptor", request.method() + " " + request.url());
        Response response = chain.proceed(request);
        String body = null;
        ResponseBody rb = response.body();
        if (rb != null && isText(rb.contentType())) body = response.peekBody(4L * 1024 * 1024).string();
        if (mLevel == Level.ALL || mLevel == Level.RESPONSE) Log.d("RequestInterceptor", response.code() + " " + request.url() + " " + body);
        if (mHandler != null) response = mHandler.onHttpResultResponse(body, chain, response);
        return response;
    }

    private static boolean isText(MediaType type) {
        if (type == null) return true;
        String s = type.toString().toLowerCase();
        return s.startsWith("text") || s.contains("json") || s.contains("xml") || s.contains("form");
    }
}
