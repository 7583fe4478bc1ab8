// Stand-in for AndroidEventBus (org.simple.eventbus): a small working replacement, written from this app's calls.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Delivers post(event, tag) to every registered object's @Subscriber(tag) method whose single parameter
 * accepts the event; MAIN-mode calls are posted to the main looper.
 */
public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();

    private static final class Subscription {
        final Object target;
        final Method method;
        final String tag;
        final ThreadMode mode;

        Subscription(Object target, Method method, Subscriber s) {
            this.target = target;
            this.method = method;
            this.tag = s.tag();
            this.mode = s.mode();
        }
    }

    private final List<Subscription> mSubscriptions = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) return;
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("android.")) break;
            for (Method m : c.getDeclaredMethods()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                if (s == null || m.getParameterTypes().length != 1) continue;
                m.setAccessible(true);
                mSubscriptions.add(new Subscription(subscriber, m, s));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = mSubscriptions.size() - 1; i >= 0; i--) {
            if (mSubscriptions.get(i).target == subscriber) mSubscriptions.remove(i);
        }
    }

    public synchronized boolean isRegistered(Object subscriber) {
        for (Subscription s : mSubscriptions) if (s.target == subscriber) return true;
        return false;
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(final Object event, String tag) {
        if (event == null) return;
        List<Subscription> matches = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : mSubscriptions) {
                if (s.tag.equals(tag) && box(s.method.getParameterTypes()[0]).isInstance(event)) matches.add(s);
            }
        }
        for (final Subscription s : matches) {
            switch (s.mode) {
                case POST:
                    invoke(s, event);
                    break;
                case ASYNC:
                    // Each ASYNC delivery starts a new thread here, so two ASYNC events can run at
                    // the same time and in any order. AndroidEventBus instead queues ASYNC
                    // deliveries on one background dispatcher thread, which runs them one after
                    // another.
                    new Thread(() -> invoke(s, event)).start();
                    break;
                default:
                    mMainHandler.post(() -> invoke(s, event));
            }
        }
    }

    private void invoke(Subscription s, Object event) {
        synchronized (this) {
            if (!mSubscriptions.contains(s)) return;   // unregistered meanwhile
        }
        try {
            s.method.invoke(s.target, event);
        } catch (IllegalAccessException e) {
            Log.e("EventBus", "cannot call " + s.method, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        }
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }
}
