/*
 * Stand-in for AMap's AMap: the map of a TextureMapView. Nothing is drawn; the camera, markers and lines are
 * kept in memory as the code sets them.
 */
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    /** Before any move the map shows Beijing, as AMap does. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.908692, 116.397477), 10f);
    private OnMapLoadedListener onMapLoadedListener;

    AMap(View view) {
        this.view = view;
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
    }

    /** Called by TextureMapView once the map is created. */
    void loaded() {
        if (onMapLoadedListener != null) {
            onMapLoadedListener.onMapLoaded();
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            LatLngBounds b = update.bounds;
            LatLng center = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                    (b.southwest.longitude + b.northeast.longitude) / 2);
            camera = new CameraPosition(center, zoomToFit(update));
        } else {
            camera = new CameraPosition(update.target != null ? update.target : camera.target,
                    Float.isNaN(update.zoom) ? camera.zoom : update.zoom);
        }
    }

    /** Nothing is drawn, so an animated move ends where moveCamera does. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * The largest zoom at which the bounds fit the view less the padding (web Mercator, 256 px tiles).
     * The zoom stays as it is while the view has no room.
     */
    private float zoomToFit(CameraUpdate update) {
        int width = view.getWidth() - update.paddingLeft - update.paddingRight;
        int height = view.getHeight() - update.paddingTop - update.paddingBottom;
        if (width <= 0 || height <= 0) {
            return camera.zoom;
        }
        LatLngBounds b = update.bounds;
        double dx = (b.northeast.longitude - b.southwest.longitude) / 360;
        double dy = mercatorY(b.northeast.latitude) - mercatorY(b.southwest.latitude);
        double worldPerPixel = Math.max(dx / width, dy / height);
        if (worldPerPixel <= 0) {
            return MAX_ZOOM;
        }
        double zoom = Math.log(1 / (256 * worldPerPixel)) / Math.log(2);
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + rad / 2)) / (2 * Math.PI);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    /** The markers now on the map. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** The lines now on the map (the stand-in's way to see them). */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }
}
