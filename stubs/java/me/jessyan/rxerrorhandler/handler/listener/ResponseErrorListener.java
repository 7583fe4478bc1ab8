// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler): a small working replacement, written from this app's calls.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
