package com.dalnetra.lqservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.dalnetra.lqservice.ui.activity.EntrySplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app from its launcher with the stand-in backend up, follows the
 * activities it starts until the screen settles, and prints the activity in front and its visible texts.
 * Named so that the normal test run leaves it out.
 */
public class AppSession extends AppTest {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity front = Robolectric.buildActivity(EntrySplashActivity.class, launch).setup().get();
        for (int i = 0; i < 10; i++) {
            TestSupport.run(3000);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) break;
            front = TestSupport.launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        System.out.println("== Screen: " + front.getClass().getName());
        System.out.println("   texts: " + TestSupport.texts(front.getWindow().getDecorView()));
        Dialog dialog = TestSupport.latestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog: " + TestSupport.texts(dialog.getWindow().getDecorView()));
        }
    }
}
