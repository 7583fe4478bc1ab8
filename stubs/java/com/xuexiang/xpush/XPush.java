// Stand-in for XPush (com.xuexiang.xpush): a plain stand-in for the push service whose receiver path is real, written from this app's calls.
package com.xuexiang.xpush;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.xuexiang.xpush.core.IPushInitCallback;
import com.xuexiang.xpush.core.PushConstants;
import com.xuexiang.xpush.core.dispatcher.IPushDispatcher;
import com.xuexiang.xpush.core.dispatcher.impl.DefaultPushDispatcherImpl;
import com.xuexiang.xpush.entity.XPushCommand;
import com.xuexiang.xpush.entity.XPushMsg;
import com.xuexiang.xpush.util.PushUtils;

import java.util.UUID;

/**
 * Push client. There is no push server: register and tag commands succeed and their
 * results are broadcast like a real platform would; transmit* delivers a push to the app's
 * XPushReceiver through the dispatcher (this is how a stand-in server or a test pushes).
 */
public class XPush {
    public static final int PLATFORM_CODE = 1000;
    public static final String PLATFORM_NAME = "JPush";
    private static final String TAG = "XPush";

    private static Context context;
    private static boolean debug;
    private static boolean platformSelected;
    private static boolean registered;
    private static String registrationId;
    private static IPushDispatcher dispatcher = new DefaultPushDispatcherImpl();

    public static void debug(boolean isDebug) {
        debug = isDebug;
    }

    public static synchronized void init(Application application, IPushInitCallback callback) {
        context = application.getApplicationContext();
        platformSelected = callback == null || callback.onInitPush(PLATFORM_CODE, PLATFORM_NAME);
        if (!platformSelected) Log.w(TAG, "no push platform selected");
    }

    public static void setIPushDispatcher(IPushDispatcher pushDispatcher) {
        if (pushDispatcher != null) dispatcher = pushDispatcher;
    }

    public static synchronized void register() {
        if (!ready()) return;
        registered = true;
        if (registrationId == null) registrationId = UUID.randomUUID().toString().replace("-", "");
        transmitCommandResult(context, PushConstants.TYPE_REGISTER, PushConstants.RESULT_OK, registrationId, null, null);
        transmitConnectStatusChanged(context, PushConstants.CONNECTED);
    }

    public static synchronized void unRegister() {
        if (!ready()) return;
        registered = false;
        transmitCommandResult(context, PushConstants.TYPE_UNREGISTER, PushConstants.RESULT_OK, null, null, null);
        transmitConnectStatusChanged(context, PushConstants.DISCONNECT);
    }

    public static synchronized void addTags(String... tags) {
        if (!ready() || tags == null || tags.length == 0) return;
        transmitCommandResult(context, PushConstants.TYPE_ADD_TAG, PushConstants.RESULT_OK, PushUtils.array2String(tags), null, null);
    }

    public static synchronized void deleteTags(String... tags) {
        if (!ready() || tags == null || tags.length == 0) return;
        transmitCommandResult(context, PushConstants.TYPE_DEL_TAG, PushConstants.RESULT_OK, PushUtils.array2String(tags), null, null);
    }

    public static boolean isRegistered() {
        return registered;
    }

    private static boolean ready() {
        if (context == null || !platformSelected) {
            Log.w(TAG, "XPush is not initialised");
            return false;
        }
        return true;
    }

    public static void transmitNotification(Context ctx, int msgId, String title, String content, String msg, String keyValue) {
        send(ctx, new Intent(PushConstants.ACTION_RECEIVE_NOTIFICATION)
                .putExtra(PushConstants.EXTRA_MESSAGE, new XPushMsg(msgId, title, content, msg, keyValue)));
    }

    public static void transmitNotificationClick(Context ctx, int msgId, String title, String content, String msg, String keyValue) {
        send(ctx, new Intent(PushConstants.ACTION_RECEIVE_NOTIFICATION_CLICK)
                .putExtra(PushConstants.EXTRA_MESSAGE, new XPushMsg(msgId, title, content, msg, keyValue)));
    }

    public static void transmitCommandResult(Context ctx, int type, int resultCode, String content, String extraMsg, String error) {
        send(ctx, new Intent(PushConstants.ACTION_RECEIVE_COMMAND_RESULT)
                .putExtra(PushConstants.EXTRA_COMMAND, new XPushCommand(type, resultCode, content, extraMsg, error)));
    }

    public static void transmitConnectStatusChanged(Context ctx, int status) {
        send(ctx, new Intent(PushConstants.ACTION_RECEIVE_CONNECT_STATUS_CHANGED).putExtra(PushConstants.EXTRA_CONNECT_STATUS, status));
    }

    private static void send(Context ctx, Intent intent) {
        Context c = ctx != null ? ctx.getApplicationContext() : context;
        if (c == null) return;
        if (debug) Log.d(TAG, "dispatch " + intent.getAction());
        dispatcher.dispatch(c, intent);
    }
}
