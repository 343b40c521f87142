package com.lanrario.yidriver.map.base;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.lanrario.yidriver.base.BaseFragment;
import com.lanrario.yidriver.base.BasePresenter;

/**
 * Base fragment holding an AMap TextureMapView. It creates the map view, runs initMapLoad once
 * the map has loaded and passes the fragment lifecycle on to the map view.
 */
public abstract class BaseMapFragment<P extends BasePresenter> extends BaseFragment<P> {

    // Kept here because unbinding clears the subclass's bound field.
    private TextureMapView mapView;
    private AMap aMap;

    protected abstract TextureMapView getTextureMapView();

    /**
     * Runs after the map has loaded; subclasses add their markers here.
     */
    protected abstract void initMapLoad();

    @Override
    protected void initViews(Bundle savedInstanceState) {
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

    protected void setMapUiSetting() {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
    }

    protected AMap getaMap() {
        return aMap;
    }

    protected void moveToCamera(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // The map view goes before the base unbinds the views.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
    }
}
