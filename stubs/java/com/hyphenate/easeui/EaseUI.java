// Stand-in for Hyphenate EaseUI (com.hyphenate.easeui): a small working replacement over the in-memory chat stand-in, written from this app's calls.
package com.hyphenate.easeui;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.util.EasyUtils;

import java.util.List;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private Context appContext;
    private boolean inited;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /** Initialises the chat client once; options may be null (defaults). */
    public synchronized boolean init(Context context, EMOptions options) {
        if (inited) return true;
        appContext = context.getApplicationContext();
        EMClient.getInstance().init(appContext, options == null ? new EMOptions() : options);
        if (appContext instanceof Application) EasyUtils.track((Application) appContext);
        inited = true;
        return true;
    }

    public Context getContext() {
        return appContext;
    }

    /** True when this process is the app's main process (named after the package). */
    public boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == Process.myPid()) return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
