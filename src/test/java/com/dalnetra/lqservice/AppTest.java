package com.dalnetra.lqservice;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Base of the app tests: the stand-in backend is up, and each test is a fresh process for ARouter too
 * (ARouter keeps the first Application it was given in a static, utilcode caches the stores it opened;
 * Robolectric makes a new Application and new app data per test).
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
    }

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        ((Map<?, ?>) field.get(null)).clear();
    }
}
