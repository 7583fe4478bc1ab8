// Stand-in for the Hyphenate chat SDK (com.hyphenate): a plain in-memory stand-in for the chat service, written from this app's calls.
package com.hyphenate.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** Counts the app's live activities; EaseUI.init starts the counting. */
public class EasyUtils {
    private static int liveActivities;
    private static boolean tracking;

    public static synchronized void track(Application app) {
        if (tracking || app == null) return;
        tracking = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { change(1); }
            @Override public void onActivityDestroyed(Activity a) { change(-1); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }

    private static synchronized void change(int d) {
        liveActivities += d;
    }

    /** True when at most one activity of the app is alive (the caller's own). */
    public static synchronized boolean isSingleActivity(Context context) {
        return liveActivities <= 1;
    }
}
