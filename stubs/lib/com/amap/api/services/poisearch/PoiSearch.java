/*
 * Stand-in for AMap search's PoiSearch over the places of places.tsv. Without a bound it is a keyword search
 * (name or address contains the keyword, within the query's city when one is given); with a bound it is a
 * nearby search (places within the radius whose name or address contains the keyword, if any, nearest first
 * when the bound asks for it). The category is not used. As the real search goes over the network, it runs off
 * the main thread once the caller's current work is done, and the answer comes on the main looper with code 1000.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.Places;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class PoiSearch {

    private final Query query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        handler.post(() -> new Thread(() -> {
            PoiResult result = search();
            handler.post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(result, 1000);
                }
            });
        }).start());
    }

    private PoiResult search() {
        List<Places.Place> found = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            boolean keyword = query.query.isEmpty() || p.name.contains(query.query) || p.address.contains(query.query);
            boolean where = bound != null
                    ? p.distanceTo(bound.center.getLatitude(), bound.center.getLongitude()) <= bound.radius
                    : query.city.isEmpty() || p.city.contains(query.city) || query.city.contains(p.city)
                    || query.city.equals(p.cityCode);
            if (keyword && where) {
                found.add(p);
            }
        }
        if (bound != null && bound.distanceSort) {
            found.sort(Comparator.comparingDouble(p -> p.distanceTo(bound.center.getLatitude(), bound.center.getLongitude())));
        }
        // Pages count from 1; page 0 is taken as the first page.
        int from = Math.min(found.size(), (Math.max(query.pageNum, 1) - 1) * query.pageSize);
        ArrayList<PoiItem> page = new ArrayList<>();
        for (Places.Place p : found.subList(from, Math.min(found.size(), from + query.pageSize))) {
            page.add(p.toPoiItem());
        }
        return new PoiResult(query, page);
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search: a keyword, a category and a city (name or city code). */
    public static class Query {
        final String query;
        final String ctgr;
        final String city;
        private boolean subPois;
        int pageSize = 20;
        int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query.trim();
            this.ctgr = ctgr == null ? "" : ctgr;
            this.city = city == null ? "" : city.trim();
        }

        public void requireSubPois(boolean subPois) {
            this.subPois = subPois;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query q = (Query) o;
            return query.equals(q.query) && ctgr.equals(q.ctgr) && city.equals(q.city) && subPois == q.subPois
                    && pageSize == q.pageSize && pageNum == q.pageNum;
        }

        @Override
        public int hashCode() {
            return Objects.hash(query, ctgr, city, subPois, pageSize, pageNum);
        }
    }

    /** A circle around a point, radius in metres. */
    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }
}
