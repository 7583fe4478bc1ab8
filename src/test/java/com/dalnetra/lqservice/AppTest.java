package com.dalnetra.lqservice;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalnetra.lqservice.utils.LQNotificationHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * Base of the app tests: the stand-in backend is up, and each test is a fresh process for ARouter too
 * (ARouter keeps the first Application it was given in a static, utilcode caches the stores it opened, the event
 * bus and the push helper keep the previous test's screens; Robolectric makes a new Application and new app data
 * per test). After each test the backend is back at its seed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @Before
    public void freshRouterContext() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        clearStatic(SPUtils.class, "SP_UTILS_MAP");
        clearStatic(CacheDiskUtils.class, "CACHE_MAP");
        clear(EventBus.getDefault(), "mSubscriptions");
        clear(LQNotificationHelper.getNotificationHelper(), "listeners");
    }

    @After
    public void seed() {
        StubServer.reset();
    }

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        ((Map<?, ?>) field.get(null)).clear();
    }

    private static void clear(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        ((List<?>) field.get(owner)).clear();
    }
}
