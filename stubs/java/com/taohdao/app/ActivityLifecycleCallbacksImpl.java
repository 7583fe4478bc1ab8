// Stand-in for the taohdao library (com.taohdao): a small working replacement, written from this app's calls.
package com.taohdao.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/** Logs the activity lifecycle (the stack itself is kept by AppManager). */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ActivityLifecycle";

    @Override public void onActivityCreated(Activity a, Bundle b) { Log.d(TAG, "created " + a.getClass().getSimpleName()); }

    @Override public void onActivityStarted(Activity a) { }

    @Override public void onActivityResumed(Activity a) { Log.d(TAG, "resumed " + a.getClass().getSimpleName()); }

    @Override public void onActivityPaused(Activity a) { }

    @Override public void onActivityStopped(Activity a) { }

    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }

    @Override public void onActivityDestroyed(Activity a) { Log.d(TAG, "destroyed " + a.getClass().getSimpleName()); }
}
