// Stand-in for XPush (com.xuexiang.xpush): a plain stand-in for the push service whose receiver path is real, written from this app's calls.
package com.xuexiang.xpush.core.receiver.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.xuexiang.xpush.core.PushConstants;
import com.xuexiang.xpush.entity.XPushCommand;
import com.xuexiang.xpush.entity.XPushMsg;

/** Receives the push broadcasts (PushConstants.ACTION_*) and hands them to the callbacks below. */
public class XPushReceiver extends BroadcastReceiver {
    private static final String TAG = "XPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) return;
        intent.setExtrasClassLoader(XPushMsg.class.getClassLoader());
        switch (action) {
            case PushConstants.ACTION_RECEIVE_NOTIFICATION:
                onNotification(context, message(intent));
                break;
            case PushConstants.ACTION_RECEIVE_NOTIFICATION_CLICK:
                onNotificationClick(context, message(intent));
                break;
            case PushConstants.ACTION_RECEIVE_MESSAGE:
                onMessageReceived(context, message(intent));
                break;
            case PushConstants.ACTION_RECEIVE_CONNECT_STATUS_CHANGED:
                onConnectStatusChanged(context, intent.getIntExtra(PushConstants.EXTRA_CONNECT_STATUS, PushConstants.DISCONNECT));
                break;
            case PushConstants.ACTION_RECEIVE_COMMAND_RESULT:
                XPushCommand command = intent.getParcelableExtra(PushConstants.EXTRA_COMMAND);
                onCommandResult(context, command != null ? command : new XPushCommand());
                break;
            default:
                break;
        }
    }

    private static XPushMsg message(Intent intent) {
        XPushMsg msg = intent.getParcelableExtra(PushConstants.EXTRA_MESSAGE);
        return msg != null ? msg : new XPushMsg();
    }

    public void onNotification(Context context, XPushMsg msg) {
        Log.d(TAG, "notification: " + msg);
    }

    public void onNotificationClick(Context context, XPushMsg msg) {
        Log.d(TAG, "notification click: " + msg);
    }

    public void onMessageReceived(Context context, XPushMsg msg) {
        Log.d(TAG, "message: " + msg);
    }

    public void onCommandResult(Context context, XPushCommand command) {
        Log.d(TAG, "command result: " + command);
    }

    public void onConnectStatusChanged(Context context, int connectStatus) {
        Log.d(TAG, "connect status: " + connectStatus);
    }
}
