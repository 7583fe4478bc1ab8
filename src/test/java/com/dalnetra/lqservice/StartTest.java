package com.dalnetra.lqservice;

import android.app.Dialog;

import com.dalnetra.lqservice.ui.activity.EntrySplashActivity;
import com.dalnetra.lqservice.ui.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1, 42, 48: first launch asks for consent, then the login guard sends the app to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Test
    public void consentThenLoginScreen() {
        EntrySplashActivity splash = Robolectric.buildActivity(EntrySplashActivity.class).setup().get();
        TestSupport.run(2500);
        Dialog dialog = TestSupport.latestDialog();
        assertNotNull("consent dialog", dialog);
        dialog.findViewById(R.id.confirm).performClick();
        LoginActivity login = TestSupport.next(LoginActivity.class);
        assertTrue(TestSupport.texts(login.getWindow().getDecorView()).toString(), TestSupport.texts(login.getWindow().getDecorView()).size() > 0);
    }
}
