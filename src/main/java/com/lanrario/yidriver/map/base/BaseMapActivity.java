package com.lanrario.yidriver.map.base;

import android.graphics.Rect;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.lanrario.yidriver.base.BaseActivity;
import com.lanrario.yidriver.base.BasePresenter;

/**
 * Base activity of the map screens. It forwards the lifecycle to the subclass's TextureMapView and
 * calls initMapLoad once the map has loaded, which is after onCreate has finished.
 */
public abstract class BaseMapActivity<P extends BasePresenter> extends BaseActivity<P> {

    /**
     * Own reference: BaseActivity's unbind clears the subclass's bound field.
     */
    private TextureMapView mapView;
    private AMap aMap;

    protected abstract TextureMapView getTextureMapView();

    /**
     * 地图加载完成后调用,may run more than once.
     */
    protected abstract void initMapLoad();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = getTextureMapView();
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                initMapLoad();
            }
        });
    }

    /**
     * 地图默认设置
     */
    protected void setMapUiSetting() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
    }

    protected AMap getaMap() {
        return aMap;
    }

    protected void moveToCamera(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    /**
     * Fits both points with the Rect as padding; without a car position it centres on the end.
     */
    protected void moveToCamera(LatLng car, LatLng end, Rect padding) {
        if (car == null) {
            moveToCamera(end);
            return;
        }
        LatLngBounds bounds = LatLngBounds.builder().include(car).include(end).build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, padding.left, padding.right, padding.top, padding.bottom));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The map goes first, while BaseActivity has not unbound the views yet.
        mapView.onDestroy();
        super.onDestroy();
    }
}
