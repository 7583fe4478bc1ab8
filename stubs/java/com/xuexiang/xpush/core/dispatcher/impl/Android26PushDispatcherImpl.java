// Stand-in for XPush (com.xuexiang.xpush): a plain stand-in for the push service whose receiver path is real, written from this app's calls.
package com.xuexiang.xpush.core.dispatcher.impl;

import android.content.Context;
import android.content.Intent;

import com.xuexiang.xpush.core.dispatcher.IPushDispatcher;

/** Broadcasts the intent explicitly to the given receiver class (implicit broadcasts do not reach manifest receivers on API 26+). */
public class Android26PushDispatcherImpl implements IPushDispatcher {
    private final Class<?> receiverClass;

    public Android26PushDispatcherImpl(Class<?> receiverClass) {
        this.receiverClass = receiverClass;
    }

    @Override
    public void dispatch(Context context, Intent intent) {
        intent.setClass(context, receiverClass);
        intent.addCategory(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
