/*
 * Stand-in for AMap search's GeocodeSearch: reverse geocoding to the nearest place of places.tsv.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GeocodeSearch {

    /** AMap's own (GCJ-02) coordinates. */
    public static final String AMAP = "autonavi";

    public GeocodeSearch(Context context) {
    }

    /** Blocking reverse geocoding. */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        double lat = query.point.getLatitude();
        double lng = query.point.getLongitude();
        // This stub answers from the local place list, with no network request and no exception,
        // while the real SDK's getFromLocation declares AMapException.
        Places.Place nearest = Places.nearest(lat, lng);
        List<Places.Place> near = new ArrayList<>();
        for (Places.Place p : Places.all()) {
            if (p.distanceTo(lat, lng) <= query.radius) {
                near.add(p);
            }
        }
        near.sort(Comparator.comparingDouble(p -> p.distanceTo(lat, lng)));
        List<PoiItem> pois = new ArrayList<>();
        for (Places.Place p : near) {
            pois.add(p.toPoiItem());
        }
        return new RegeocodeAddress(nearest.fullAddress(),
                nearest.city, nearest.district, nearest.cityCode, pois);
    }
}
