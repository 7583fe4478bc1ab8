// Stand-in for KeepLive (com.xuexiang.keeplive): a small working replacement (one foreground service), written from this app's calls.
package com.xuexiang.keeplive;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.xuexiang.keeplive.config.ForegroundNotification;
import com.xuexiang.keeplive.config.KeepLiveService;
import com.xuexiang.keeplive.service.LocalService;

/** Keeps the app alive with one foreground service (LocalService, which the manifest must declare). */
public final class KeepLive {
    public enum RunMode { ENERGY, ROGUE }

    public static ForegroundNotification foregroundNotification;
    public static KeepLiveService keepLiveService;
    public static RunMode runMode;

    private KeepLive() {
    }

    public static void startWork(Application application, RunMode mode, ForegroundNotification notification, KeepLiveService service) {
        runMode = mode;
        foregroundNotification = notification;
        keepLiveService = service;
        Intent intent = new Intent(application, LocalService.class);
        try {
            if (Build.VERSION.SDK_INT >= 26 && notification != null && notification.isShow()) {
                application.startForegroundService(intent);
            } else {
                application.startService(intent);
            }
        } catch (RuntimeException e) {
            Log.w("KeepLive", "cannot start the keep-alive service", e);
        }
    }
}
