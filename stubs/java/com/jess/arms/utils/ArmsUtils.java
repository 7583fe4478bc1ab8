// Stand-in for MVPArms (com.jess.arms): a small working replacement, written from this app's calls.
package com.jess.arms.utils;

import android.content.Context;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) throw new IllegalStateException("Application does not implement com.jess.arms.base.App");
        return ((App) app).getAppComponent();
    }

    /** Finishes every activity. */
    public static void exitApp() {
        AppManager.getAppManager().appExit();
    }
}
