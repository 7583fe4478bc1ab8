// Stand-in for XPush (com.xuexiang.xpush): a plain stand-in for the push service whose receiver path is real, written from this app's calls.
package com.xuexiang.xpush.core;

public class PushConstants {
    public static final String ACTION_RECEIVE_NOTIFICATION = "com.xuexiang.xpush.core.action.RECEIVE_NOTIFICATION";
    public static final String ACTION_RECEIVE_NOTIFICATION_CLICK = "com.xuexiang.xpush.core.action.RECEIVE_NOTIFICATION_CLICK";
    public static final String ACTION_RECEIVE_MESSAGE = "com.xuexiang.xpush.core.action.RECEIVE_MESSAGE";
    public static final String ACTION_RECEIVE_CONNECT_STATUS_CHANGED = "com.xuexiang.xpush.core.action.RECEIVE_CONNECT_STATUS_CHANGED";
    public static final String ACTION_RECEIVE_COMMAND_RESULT = "com.xuexiang.xpush.core.action.RECEIVE_COMMAND_RESULT";

    /** Intent extras: a Parcelable XPushMsg, a Parcelable XPushCommand, an int connect status. */
    public static final String EXTRA_MESSAGE = "push_msg";
    public static final String EXTRA_COMMAND = "push_command";
    public static final String EXTRA_CONNECT_STATUS = "push_connect_status";

    public static final int TYPE_REGISTER = 2000;
    public static final int TYPE_UNREGISTER = 2001;
    public static final int TYPE_ADD_TAG = 2002;
    public static final int TYPE_DEL_TAG = 2003;
    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR = -1;

    public static final int DISCONNECT = 10;
    public static final int CONNECTED = 11;
}
