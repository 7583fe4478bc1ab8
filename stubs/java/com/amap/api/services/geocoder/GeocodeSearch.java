// Stand-in for AMap search (com.amap.api.services): a small working replacement searching the POI data file pois.json, written from this app's calls.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.List;

/** Reverse geocoding: the address of the nearest POI plus the POIs within the radius, on the main thread. */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            RegeocodeResult result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                PoiItem nearest = PoiData.nearest(query.getPoint());
                List<PoiItem> pois = PoiData.near(query.getPoint(), query.getRadius());
                result = new RegeocodeResult(query, new RegeocodeAddress(nearest, pois));
            } catch (Exception e) {
                code = query == null || query.getPoint() == null ? AMapException.CODE_AMAP_INVALID_PARAMETER : AMapException.CODE_AMAP_SERVICE_UNKNOWN_ERROR;
            }
            if (listener != null) listener.onRegeocodeSearched(result, code);
        });
    }
}
