// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;

/** Toasts a readable message for every stream error. */
public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        Log.w("ResponseError", t);
        final String msg;
        if (t instanceof UnknownHostException || t instanceof ConnectException) msg = "网络不可用";
        else if (t instanceof SocketTimeoutException) msg = "请求网络超时";
        else if (t instanceof HttpException) msg = httpMessage((HttpException) t);
        else if (t instanceof JsonParseException || t instanceof JSONException) msg = "数据解析错误";
        else msg = "未知错误";
        if (Looper.myLooper() == Looper.getMainLooper()) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        else new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }

    private static String httpMessage(HttpException e) {
        switch (e.code()) {
            case 500: return "服务器发生错误";
            case 404: return "请求地址不存在";
            case 403: return "请求被服务器拒绝";
            case 307: return "请求被重定向到其他页面";
            default: return "网络错误(" + e.code() + ")";
        }
    }
}
