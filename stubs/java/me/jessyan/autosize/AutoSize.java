// Stand-in for AndroidAutoSize (me.jessyan.autosize): a small working replacement, written from this app's calls.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;

/**
 * Subunit adaptation: with the manifest meta-data "design_width_in_dp" set and Subunits.MM chosen, xdpi is
 * set so that design-width mm span the screen width (on the app and on each created activity).
 * Without that meta-data, mm stay physical millimetres.
 */
public final class AutoSize {
    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) AutoSizeConfig.getInstance().designWidth = info.metaData.getInt("design_width_in_dp", 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        autoConvert(app);
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { autoConvert(a); }
                @Override public void onActivityStarted(Activity a) { autoConvert(a); }
                @Override public void onActivityResumed(Activity a) { }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) { }
            });
        }
    }

    static void autoConvert(Context context) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.designWidth <= 0 || config.getUnitsManager().getSupportSubunits() != Subunits.MM) return;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = Math.min(dm.widthPixels, dm.heightPixels);
        dm.xdpi = width * 25.4f / config.designWidth;
    }
}
