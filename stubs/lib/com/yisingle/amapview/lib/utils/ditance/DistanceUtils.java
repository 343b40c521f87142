/*
 * Stand-in for yisingle AMapView's DistanceUtils.
 */
package com.yisingle.amapview.lib.utils.ditance;

import com.amap.api.services.Places;
import com.amap.api.services.core.LatLonPoint;

public final class DistanceUtils {

    private DistanceUtils() {
    }

    /** Straight-line (great-circle) distance in metres. */
    public static float calculateTwoPointDistance(LatLonPoint start, LatLonPoint end) {
        return (float) Places.distance(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude());
    }
}
