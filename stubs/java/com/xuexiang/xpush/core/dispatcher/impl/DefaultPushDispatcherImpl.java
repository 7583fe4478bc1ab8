// Stand-in for XPush (com.xuexiang.xpush): a plain stand-in for the push service whose receiver path is real, written from this app's calls.
package com.xuexiang.xpush.core.dispatcher.impl;

import android.content.Context;
import android.content.Intent;

import com.xuexiang.xpush.core.dispatcher.IPushDispatcher;

/** Broadcasts the intent inside the app's package, category = package name. */
public class DefaultPushDispatcherImpl implements IPushDispatcher {
    @Override
    public void dispatch(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
