/*
 * Stand-in for AMap search's RouteSearch. A route runs straight from start to end; its length is the
 * great-circle distance times a road factor, its time that length at the mode's speed.
 * Asynchronous answers come on the main looper with code 1000.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.Places;
import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    public static final int DRIVING_SINGLE_DEFAULT = 0;

    /** Roads are longer than the straight line. */
    private static final double ROAD_FACTOR = 1.3;
    /** Metres per second: city driving about 30 km/h, cycling about 15 km/h. */
    private static final double DRIVE_SPEED = 30 / 3.6;
    private static final double RIDE_SPEED = 15 / 3.6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** Blocking drive route. */
    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) {
        FromAndTo ft = query.fromAndTo;
        float distance = roadDistance(ft);
        DrivePath path = new DrivePath(distance, Math.round(distance / DRIVE_SPEED), line(ft));
        return new DriveRouteResult(ft.from, ft.to, Collections.singletonList(path));
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        DriveRouteResult result = calculateDriveRoute(query);
        handler.post(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(result, 1000);
            }
        });
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        FromAndTo ft = query.fromAndTo;
        float distance = roadDistance(ft);
        RidePath path = new RidePath(distance, Math.round(distance / RIDE_SPEED), line(ft));
        RideRouteResult result = new RideRouteResult(Collections.singletonList(path));
        handler.post(() -> {
            if (listener != null) {
                listener.onRideRouteSearched(result, 1000);
            }
        });
    }

    private static float roadDistance(FromAndTo ft) {
        return (float) (ROAD_FACTOR * Places.distance(ft.from.getLatitude(), ft.from.getLongitude(),
                ft.to.getLatitude(), ft.to.getLongitude()));
    }

    private static List<LatLonPoint> line(FromAndTo ft) {
        return Arrays.asList(ft.from, ft.to);
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class RideRouteQuery {
        final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    /** Mode, passed-by points, areas and road to avoid are accepted; the straight route ignores them. */
    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }
}
