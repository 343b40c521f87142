/*
 * Stand-in for yisingle AMapView's LocationMarkerView: a marker on the map that follows the device. Once started
 * it locates every "location duration" milliseconds through AMapLocationClient, moves the marker (added at the
 * first fix) to each fix and reports the fix to the listener. W is the type of the marker's info-window data,
 * which nothing here uses.
 */
package com.yisingle.amapview.lib.view;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class LocationMarkerView<W> {

    private final AMap aMap;
    private final AMapLocationClient client;
    private final long locationDuration;
    private final BitmapDescriptor icon;
    private OnLocationMarkerViewListenerAdapter listener;
    private Marker marker;

    private LocationMarkerView(Builder builder) {
        aMap = builder.aMap;
        client = new AMapLocationClient(builder.context);
        locationDuration = builder.locationDuration;
        icon = builder.icon;
    }

    public void startLocation() {
        client.setLocationListener(location -> {
            LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
            if (marker == null) {
                marker = aMap.addMarker(new MarkerOptions().position(position).icon(icon));
            } else {
                marker.setPosition(position);
            }
            if (listener != null) {
                listener.onLocationSuccess(location);
            }
        });
        client.startLocation(locationDuration);
    }

    public void setListener(OnLocationMarkerViewListenerAdapter listener) {
        this.listener = listener;
    }

    /** Stops locating and takes the marker off the map. */
    public void destory() {
        client.onDestroy();
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    public static class OnLocationMarkerViewListenerAdapter {
        public void onLocationSuccess(AMapLocation location) {
        }
    }

    public static class Builder {
        private final Context context;
        private final AMap aMap;
        private long locationDuration = 2000;
        private BitmapDescriptor icon;

        public Builder(Context context, AMap aMap) {
            this.context = context;
            this.aMap = aMap;
        }

        public Builder setLocationDurtion(int locationDuration) {
            this.locationDuration = locationDuration;
            return this;
        }

        public Builder setIcon(BitmapDescriptor icon) {
            this.icon = icon;
            return this;
        }

        public <W> LocationMarkerView<W> create() {
            return new LocationMarkerView<>(this);
        }
    }
}
