/*
 * Stand-in for AMap search's Path: a route's length, time and points.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class Path {

    private final float distance;
    private final long duration;
    private final List<LatLonPoint> polyline;

    Path(float distance, long duration, List<LatLonPoint> polyline) {
        this.distance = distance;
        this.duration = duration;
        this.polyline = polyline;
    }

    /** Length in metres. */
    public float getDistance() {
        return distance;
    }

    /** Time in seconds. */
    public long getDuration() {
        return duration;
    }

    /** The points of the route, start to end. */
    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
