/*
 * Acts as a process-wide broadcaster. One shared instance holds the unread-change listeners, and
 * each dataNotifyListener payload, including null, is posted to the main looper and delivered
 * there to every listener.
 */
package com.dalnetra.lqservice.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送数据分发，监听者在主线程收到
 */
public class LQNotificationHelper {

    public interface onUnreadChangeListener {
        void unReadChange(Object data);
    }

    private static final LQNotificationHelper helper = new LQNotificationHelper();

    private final List<onUnreadChangeListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static LQNotificationHelper getNotificationHelper() {
        return helper;
    }

    public void addListener(onUnreadChangeListener listener) {
        // Adding the same listener twice keeps one entry, so it is called once per notification.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(onUnreadChangeListener listener) {
        listeners.remove(listener);
    }

    public void dataNotifyListener(final Object data) {
        handler.post(() -> {
            // The loop runs over a copy, so a listener can remove itself inside its callback
            // without disturbing the loop.
            for (onUnreadChangeListener listener : new ArrayList<>(listeners)) {
                listener.unReadChange(data);
            }
        });
    }
}
