// Stand-in for AMap location (com.amap.api.location): a plain stand-in for the location service (position from a setting, address from pois.json), written from this app's calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
