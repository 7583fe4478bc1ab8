/*
 * Converts AMap results, either a reverse-geocode result or a location fix, into PoiItem objects
 * with the same province, city, city-code, district and ad-code fields set, so callers can treat
 * both alike. The first PoiItem argument, "regeo" or "location", records which source built the
 * item.
 */
package com.dalnetra.lqservice.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 定位 / 逆地理结果转换成 PoiItem
 */
public class DataConversionUtils {

    public static PoiItem changeToPoiItem(RegeocodeResult result) {
        RegeocodeAddress address = result.getRegeocodeAddress();
        LatLonPoint point = result.getRegeocodeQuery().getPoint();
        // The point comes from the original query rather than from the address, and the formatted
        // address serves as both the title and the snippet.
        PoiItem item = new PoiItem("regeo", point, address.getFormatAddress(), address.getFormatAddress());
        item.setProvinceName(address.getProvince());
        item.setCityName(address.getCity());
        item.setCityCode(address.getCityCode());
        item.setAdName(address.getDistrict());
        item.setAdCode(address.getAdCode());
        return item;
    }

    public static PoiItem changeToPoiItem(AMapLocation location) {
        // The point is built from latitude and then longitude, the order LatLonPoint takes. The
        // POI name becomes the title and the full address the snippet.
        LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
        PoiItem item = new PoiItem("location", point, location.getPoiName(), location.getAddress());
        item.setProvinceName(location.getProvince());
        item.setCityName(location.getCity());
        item.setCityCode(location.getCityCode());
        item.setAdName(location.getDistrict());
        item.setAdCode(location.getAdCode());
        return item;
    }
}
