/*
 * Adds two markers to the given map when constructed, one titled for the car and one for the end,
 * and keeps them so that callers can move them later. The camera padding is 40 dp converted to
 * pixels, for example 120 on a screen of density 3. The left, right and bottom getters all return
 * that same value.
 */
package com.lanrario.yidriver.map.base;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * 车辆和终点两个标记,以及显示它们时相机留的边距。The car marker has no position until one is set.
 */
public class CarMoveOnPathPlaningView {

    private Marker carMarker;
    private Marker endMarker;
    private int cameraPadding;

    public CarMoveOnPathPlaningView(Context context, AMap aMap) {
        carMarker = aMap.addMarker(new MarkerOptions().title("车辆"));
        endMarker = aMap.addMarker(new MarkerOptions().title("终点"));
        cameraPadding = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    public void setCarPosition(LatLng latLng) {
        carMarker.setPosition(latLng);
    }

    public void setEnd(LatLng latLng, String text) {
        endMarker.setPosition(latLng);
        endMarker.setSnippet(text);
    }

    public Marker getCarMoveMarkerView() {
        return carMarker;
    }

    public LatLng getEndLatlng() {
        return endMarker.getPosition();
    }

    public int getCameraPaddingLeft() {
        return cameraPadding;
    }

    public int getCameraPaddingRight() {
        return cameraPadding;
    }

    public int getCameraPaddingBottom() {
        return cameraPadding;
    }
}
