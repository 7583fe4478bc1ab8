// Stand-in for XPush (com.xuexiang.xpush): a plain stand-in for the push service whose receiver path is real, written from this app's calls.
package com.xuexiang.xpush.core.dispatcher;

import android.content.Context;
import android.content.Intent;

/** Sends a push intent (action + extras, see PushConstants) towards the app's XPushReceiver. */
public interface IPushDispatcher {
    void dispatch(Context context, Intent intent);
}
