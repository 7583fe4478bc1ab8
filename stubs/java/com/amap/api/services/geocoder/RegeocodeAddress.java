// Stand-in for AMap search (com.amap.api.services): a small working replacement searching the POI data file pois.json, written from this app's calls.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final PoiItem nearest;
    private final List<PoiItem> pois;

    RegeocodeAddress(PoiItem nearest, List<PoiItem> pois) {
        this.nearest = nearest;
        this.pois = pois;
    }

    public String getProvince() { return nearest == null ? "" : nearest.getProvinceName(); }
    public String getCity() { return nearest == null ? "" : nearest.getCityName(); }
    public String getCityCode() { return nearest == null ? "" : nearest.getCityCode(); }
    public String getDistrict() { return nearest == null ? "" : nearest.getAdName(); }
    public String getAdCode() { return nearest == null ? "" : nearest.getAdCode(); }

    /** Province + city + district + street address of the nearest POI. */
    public String getFormatAddress() {
        return nearest == null ? "" : getProvince() + getCity() + getDistrict() + nearest.getSnippet();
    }

    /** POIs within the query radius, nearest first. */
    public List<PoiItem> getPois() { return pois; }
}
