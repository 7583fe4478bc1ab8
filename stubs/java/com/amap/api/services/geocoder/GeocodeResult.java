// Stand-in for AMap search (com.amap.api.services): a small working replacement searching the POI data file pois.json, written from this app's calls.
package com.amap.api.services.geocoder;

/** Result of a forward geocode; the stand-in offers reverse geocoding only. */
public class GeocodeResult {
}
