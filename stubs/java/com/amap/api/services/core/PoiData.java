// Stand-in for AMap search (com.amap.api.services): a small working replacement searching the POI data file pois.json, written from this app's calls.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The POI data file /com/amap/api/services/pois.json (read from the class path) and distances. */
public final class PoiData {
    private static List<JSONObject> rows;

    private PoiData() {
    }

    private static synchronized List<JSONObject> rows() throws Exception {
        if (rows == null) {
            try (InputStream in = PoiData.class.getResourceAsStream("/com/amap/api/services/pois.json")) {
                if (in == null) throw new IllegalStateException("pois.json is not on the class path");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                JSONArray a = new JSONArray(out.toString("UTF-8"));
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) list.add(a.getJSONObject(i));
                rows = Collections.unmodifiableList(list);
            }
        }
        return rows;
    }

    /** Fresh PoiItems for every POI in the file. */
    public static List<PoiItem> all() throws Exception {
        List<PoiItem> out = new ArrayList<>();
        for (JSONObject o : rows()) {
            PoiItem p = new PoiItem(o.getString("id"), new LatLonPoint(o.getDouble("lat"), o.getDouble("lng")),
                    o.getString("title"), o.optString("snippet"));
            p.setTypeDes(o.optString("type"));
            p.setProvinceName(o.optString("province"));
            p.setCityName(o.optString("city"));
            p.setCityCode(o.optString("cityCode"));
            p.setAdName(o.optString("adName"));
            p.setAdCode(o.optString("adCode"));
            out.add(p);
        }
        return out;
    }

    /** POIs within radius metres of the centre, nearest first, each with its distance set. */
    public static List<PoiItem> near(LatLonPoint center, double radius) throws Exception {
        List<PoiItem> out = new ArrayList<>();
        for (PoiItem p : all()) {
            int d = (int) Math.round(distance(center, p.getLatLonPoint()));
            p.setDistance(d);
            if (d <= radius) out.add(p);
        }
        Collections.sort(out, (a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        return out;
    }

    /** The POI nearest to the point (null when there is no data). */
    public static PoiItem nearest(LatLonPoint point) throws Exception {
        List<PoiItem> list = near(point, Double.MAX_VALUE);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double p1 = Math.toRadians(a.getLatitude()), p2 = Math.toRadians(b.getLatitude());
        double dp = p2 - p1, dl = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
