// Stand-in for AMap search (com.amap.api.services): a small working replacement searching the POI data file pois.json, written from this app's calls.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_INVALID_PARAMETER = 1101;
    public static final int CODE_AMAP_SERVICE_UNKNOWN_ERROR = 1900;

    public AMapException(String message) {
        super(message);
    }
}
