/*
 * Draws one drive route as a polyline on the given map, and can remove it again. The line width is
 * 6 dp in pixels, for example 18 at density 3. addLine copies the points of the DrivePath's
 * polyline into the options in their order.
 */
package com.lanrario.yidriver.map.view;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

/**
 * 在地图上画一条驾车路线
 */
public class MapPolylineView {

    private AMap aMap;
    private float width;
    private Polyline polyline;

    public MapPolylineView(Context context, AMap aMap) {
        this.aMap = aMap;
        width = 6 * context.getResources().getDisplayMetrics().density;
    }

    public void addLine(DrivePath drivePath) {
        PolylineOptions options = new PolylineOptions().width(width).color(Color.parseColor("#17BD62"));
        for (LatLonPoint point : drivePath.getPolyline()) {
            options.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        polyline = aMap.addPolyline(options);
    }

    public void removeLine() {
        if (polyline != null) {
            polyline.remove();
            // Null marks that nothing is drawn, so a second removeLine call does nothing.
            polyline = null;
        }
    }
}
