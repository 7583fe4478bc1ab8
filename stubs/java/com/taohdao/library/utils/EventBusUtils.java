// Stand-in for the taohdao library (com.taohdao.library.utils): a small working replacement, written from this app's calls.
package com.taohdao.library.utils;

import org.simple.eventbus.EventBus;

public final class EventBusUtils {
    private EventBusUtils() {
    }

    /** Posts to AndroidEventBus subscribers of this tag. */
    public static void post(Object event, String tag) {
        EventBus.getDefault().post(event, tag);
    }
}
