// Stand-in for MVPArms (com.jess.arms): a small working replacement, written from this app's calls.
package com.jess.arms.integration;

import android.app.Activity;
import android.os.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/** Activity stack kept by the app's activity lifecycle callbacks, plus a synchronous message hook. */
public final class AppManager {
    public interface HandleListener {
        void handleMessage(AppManager appManager, Message message);
    }

    private static AppManager INSTANCE = new AppManager();

    private final List<Activity> mActivityList = new LinkedList<>();
    private Activity mCurrentActivity;
    private HandleListener mHandleListener;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** A new application starts with an empty activity stack. */
    public static void init() {
        INSTANCE = new AppManager();
    }

    /** Delivers the message synchronously to the handle listener. */
    public static void post(Message msg) {
        HandleListener l = INSTANCE.mHandleListener;
        if (l != null) l.handleMessage(INSTANCE, msg);
    }

    public void setHandleListener(HandleListener listener) {
        mHandleListener = listener;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) mActivityList.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) mCurrentActivity = getTopActivity();
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    /** The last resumed activity that is still alive. */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public synchronized Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    public synchronized List<Activity> getActivityList() {
        return new ArrayList<>(mActivityList);
    }

    public synchronized Activity findActivity(Class<?> cls) {
        for (Activity a : mActivityList) if (a.getClass() == cls) return a;
        return null;
    }

    public void killAll() {
        for (Activity a : getActivityList()) a.finish();
    }

    /** Finishes every activity except those of the given classes. */
    public void killAll(Class<?>... excludeClasses) {
        List<Class<?>> keep = Arrays.asList(excludeClasses);
        for (Activity a : getActivityList()) if (!keep.contains(a.getClass())) a.finish();
    }

    public void appExit() {
        killAll();
    }
}
