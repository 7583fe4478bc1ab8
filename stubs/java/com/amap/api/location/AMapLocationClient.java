// Stand-in for AMap location (com.amap.api.location): a plain stand-in for the location service (position from a setting, address from pois.json), written from this app's calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

/**
 * Each startLocation delivers one fix on the main thread. The position is a setting: system
 * properties amap.location.lat / amap.location.lng (default 22.543099, 114.057868, Shenzhen
 * Futian); the address fields are those of the nearest POI in pois.json.
 */
public class AMapLocationClient {
    public static final double DEFAULT_LAT = 22.543099;
    public static final double DEFAULT_LNG = 114.057868;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    /**
     * The context is ignored in this stub, unlike the AMap client, which uses it to reach the
     * device's location services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        main.post(() -> {
            if (!started) return;
            AMapLocation fix = locate();
            // When onceLocation is false, started stays true, but nothing posts another fix,
            // unlike AMap, which keeps reporting fixes at the option's interval until the client
            // is stopped.
            if (option.isOnceLocation()) started = false;
            if (listener != null) listener.onLocationChanged(fix);
        });
    }

    private AMapLocation locate() {
        AMapLocation loc = new AMapLocation("lbs");
        try {
            loc.setLatitude(Double.parseDouble(System.getProperty("amap.location.lat", String.valueOf(DEFAULT_LAT))));
            loc.setLongitude(Double.parseDouble(System.getProperty("amap.location.lng", String.valueOf(DEFAULT_LNG))));
        } catch (NumberFormatException e) {
            loc.setErrorCode(AMapLocation.ERROR_CODE_INVALID_PARAMETER);
            loc.setErrorInfo("bad amap.location.lat/lng setting: " + e.getMessage());
            return loc;
        }
        loc.setAccuracy(30f);
        loc.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            try {
                PoiItem p = PoiData.nearest(new LatLonPoint(loc.getLatitude(), loc.getLongitude()));
                if (p != null) {
                    loc.setProvince(p.getProvinceName());
                    loc.setCity(p.getCityName());
                    loc.setDistrict(p.getAdName());
                    loc.setCityCode(p.getCityCode());
                    loc.setAdCode(p.getAdCode());
                    loc.setPoiName(p.getTitle());
                    loc.setAddress(p.getProvinceName() + p.getCityName() + p.getAdName() + p.getSnippet());
                }
            } catch (Exception e) {
                loc.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                loc.setErrorInfo("no address data: " + e.getMessage());
            }
        }
        return loc;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
