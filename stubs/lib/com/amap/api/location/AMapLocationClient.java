/*
 * Stand-in for AMap's AMapLocationClient. Fixes come from Android's LocationManager (the newest last known
 * location of its enabled providers); the address, city, district and city code are those of the nearest place
 * of the search stand-in's places.tsv. Continuous location reads the newest fix at the start and then every
 * interval on the main looper, reporting each one found to the listener.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.Places;

public class AMapLocationClient {

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private long interval;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = getLastKnownLocation();
            if (location != null && listener != null) {
                listener.onLocationChanged(location);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The device's newest fix, or null if it has none. */
    public AMapLocation getLastKnownLocation() {
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            Location fix = locationManager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        if (newest == null) {
            return null;
        }
        AMapLocation location = new AMapLocation(newest);
        Places.Place place = Places.nearest(newest.getLatitude(), newest.getLongitude());
        location.setAddress(place.fullAddress());
        location.setCity(place.city);
        location.setDistrict(place.district);
        location.setCityCode(place.cityCode);
        return location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Starts continuous location, one reading every interval milliseconds. */
    public void startLocation(long interval) {
        this.interval = interval;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopLocation() {
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
