/*
 * Wraps a CarMoveOnPathPlaningView, which adds the car and end markers to the map on construction.
 * drawEnd sets the end position and snippet before placing the car on the start point. The
 * listener is notified only if it was set before drawEnd runs, and setting it to null stops the
 * notifications.
 */
package com.lanrario.yidriver.map.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.lanrario.yidriver.map.base.CarMoveOnPathPlaningView;

/**
 * 地图上的车辆和终点:drawEnd 把车放在起点、标出终点,然后通知 listener 重新调整相机。
 */
public class CarOnPathMapOverView {

    private CarMoveOnPathPlaningView carMoveOnPathPlaningView;
    private OnListener listener;

    public CarOnPathMapOverView(Context context, AMap aMap) {
        carMoveOnPathPlaningView = new CarMoveOnPathPlaningView(context, aMap);
    }

    public void drawEnd(LatLng start, LatLng end, String text) {
        carMoveOnPathPlaningView.setEnd(end, text);
        carMoveOnPathPlaningView.setCarPosition(start);
        if (listener != null) {
            listener.onDriverRouteSuccess();
        }
    }

    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    public CarMoveOnPathPlaningView getCarMoveOnPathPlaningView() {
        return carMoveOnPathPlaningView;
    }

    public interface OnListener {
        void onDriverRouteSuccess();
    }
}
