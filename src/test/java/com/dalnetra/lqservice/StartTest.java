/*
 * Drives the launch screen under Robolectric along four paths: consent accepted, consent
 * cancelled, consent already stored with an approved merchant, and consent stored with a user who
 * must apply first. Each test builds the splash activity, then either runs the looper for a fixed
 * time or waits with TestSupport.next, which fails if a different activity starts first.
 */
package com.dalnetra.lqservice;

import android.app.Dialog;

import com.blankj.utilcode.util.SPUtils;
import com.dalnetra.lqservice.ui.activity.ApplyAuthActivity;
import com.dalnetra.lqservice.ui.activity.EntrySplashActivity;
import com.dalnetra.lqservice.ui.activity.HomeActivity;
import com.dalnetra.lqservice.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1, 42, 48, 49: consent on first launch, start-up, the login guard and the approval guard. */
public class StartTest extends AppTest {
    @Test
    public void consentThenLoginGuardOpensLogin() {
        Robolectric.buildActivity(EntrySplashActivity.class).setup();
        // Runs the looper and real time for 2.5 s so the consent dialog checked next has been
        // shown.
        TestSupport.run(2500);
        Dialog dialog = TestSupport.latestDialog();
        assertNotNull("consent dialog", dialog);
        dialog.findViewById(R.id.confirm).performClick();
        // Accepting must store the OPEN_APP_ONE flag, the same flag the later tests preset to
        // start past the dialog.
        assertTrue(SPUtils.getInstance().getBoolean("OPEN_APP_ONE", false));
        LoginActivity login = TestSupport.next(LoginActivity.class);
        assertTrue(TestSupport.texts(login.getWindow().getDecorView()).toString(),
                TestSupport.texts(login.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("验证码登录", "密码登录")));
    }

    @Test
    public void cancelFinishesSplash() {
        EntrySplashActivity splash = Robolectric.buildActivity(EntrySplashActivity.class).setup().get();
        TestSupport.run(2500);
        TestSupport.latestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentGivenSkipsDialogAndApprovedUserReachesHome() {
        SPUtils.getInstance().put("OPEN_APP_ONE", true);
        TestSupport.loginMerchant();
        Robolectric.buildActivity(EntrySplashActivity.class).setup();
        TestSupport.next(HomeActivity.class);
        // Null means no dialog was shown at all in this run, so the stored flag skipped the
        // consent step.
        assertNull(TestSupport.latestDialog());
    }

    @Test
    public void unapprovedUserIsSentToApplication() {
        SPUtils.getInstance().put("OPEN_APP_ONE", true);
        // A second account that is expected to be routed to the application screen instead of
        // home.
        TestSupport.login("13900000000", "123456");
        Robolectric.buildActivity(EntrySplashActivity.class).setup();
        TestSupport.next(ApplyAuthActivity.class);
    }
}
