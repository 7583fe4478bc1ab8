// Stand-in for AMap search (com.amap.api.services): a small working replacement searching the POI data file pois.json, written from this app's calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * POI search over pois.json: keyword (title, address or type), category (type, "|"-separated),
 * city, and a circular bound (haversine metres, optionally nearest first). Pages are numbered
 * from 0. Results go to the listener on the main thread with code 1000.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.queryString = query == null ? "" : query;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public Query(String query, String category) {
            this(query, category, "");
        }

        public String getQueryString() { return queryString; }
        public String getCategory() { return category; }
        public String getCity() { return city; }
        public void setPageSize(int size) { pageSize = Math.max(1, size); }
        public int getPageSize() { return pageSize; }
        public void setPageNum(int num) { pageNum = Math.max(0, num); }
        public int getPageNum() { return pageNum; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this(center, radiusInMeters, true);
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return range; }
        public boolean isDistanceSort() { return distanceSort; }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored here, unlike the SDK's PoiSearch, which needs it to send its searches
     * to the AMap service instead of reading a bundled file.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) { this.query = query; }
    public Query getQuery() { return query; }
    public void setBound(SearchBound bound) { this.bound = bound; }
    public SearchBound getBound() { return bound; }
    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        new Handler(Looper.getMainLooper()).post(() -> {
            PoiResult result = null;
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                result = search(q, b);
            } catch (Exception e) {
                code = q == null ? AMapException.CODE_AMAP_INVALID_PARAMETER : AMapException.CODE_AMAP_SERVICE_UNKNOWN_ERROR;
            }
            if (listener != null) listener.onPoiSearched(result, code);
        });
    }

    private static boolean has(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    private static PoiResult search(Query q, SearchBound b) throws Exception {
        List<PoiItem> candidates = new ArrayList<>();
        for (PoiItem p : PoiData.all()) {
            if (b != null) {
                p.setDistance((int) Math.round(PoiData.distance(b.getCenter(), p.getLatLonPoint())));
                if (p.getDistance() > b.getRange()) continue;
            }
            candidates.add(p);
        }
        if (b != null && b.isDistanceSort()) Collections.sort(candidates, (x, y) -> Integer.compare(x.getDistance(), y.getDistance()));
        List<PoiItem> hits = new ArrayList<>();
        String kw = q.getQueryString().trim();
        String city = q.getCity().trim();
        for (PoiItem p : candidates) {
            if (!kw.isEmpty() && !has(p.getTitle(), kw) && !has(p.getSnippet(), kw) && !has(p.getTypeDes(), kw)) continue;
            if (!city.isEmpty() && !has(p.getCityName(), city) && !has(city, p.getCityName())
                    && !city.equals(p.getCityCode()) && !city.equals(p.getAdCode())) continue;
            if (!q.getCategory().trim().isEmpty()) {
                boolean match = false;
                for (String c : q.getCategory().split("\\|")) match |= !c.trim().isEmpty() && has(p.getTypeDes(), c.trim());
                if (!match) continue;
            }
            hits.add(p);
        }
        int size = q.getPageSize();
        int pageCount = (hits.size() + size - 1) / size;
        int from = Math.min(hits.size(), q.getPageNum() * size);
        ArrayList<PoiItem> page = new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + size)));
        return new PoiResult(q, b, pageCount, page);
    }
}
