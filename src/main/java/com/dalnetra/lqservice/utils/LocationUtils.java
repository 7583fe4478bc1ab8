/*
 * Runs single AMap location requests and passes each result to every registered listener. The
 * client is created on the first start() and reused after that. Its one callback copies the
 * listener list and calls each listener in turn, so only listeners present when the result arrives
 * receive it.
 */
package com.dalnetra.lqservice.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.taohdao.base.BaseApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德定位，结果分发给所有监听者
 */
public class LocationUtils {

    public interface OnLQLocationListener {
        void onLocationChanged(AMapLocation aMapLocation);
    }

    private static final List<OnLQLocationListener> listeners = new ArrayList<>();
    private static AMapLocationClient client;

    public static void addLQLocationListener(OnLQLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeLQLocationListener(OnLQLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * 单次定位
     */
    public static void start() {
        // The client is built once; later calls only start the existing client again, with the
        // same options: high accuracy, one fix and an address.
        if (client == null) {
            client = new AMapLocationClient(BaseApp.getInstance());
            client.setLocationOption(new AMapLocationClientOption()
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                    .setOnceLocation(true)
                    .setNeedAddress(true));
            client.setLocationListener(aMapLocation -> {
                // The loop runs over a copy, so a listener can remove itself from inside its
                // callback.
                for (OnLQLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onLocationChanged(aMapLocation);
                }
            });
        }
        client.startLocation();
    }
}
