/*
 * Shows a driving route to a destination on the map and follows the driver. initViews reads the
 * "start" and "end" extras. Once the map loads, initMapLoad builds the polyline view and a
 * location marker with setLocationDurtion(2000), then starts locating. drawRoute asks RxMapManager
 * for a route only when both ends are known, and only once per activity instance, because
 * routeSubscription is never cleared, even after an error. Each location fix recentres the camera
 * on the driver and goes to onDriverLocation.
 */
package com.lanrario.yidriver.nav;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.map.base.BaseMapActivity;
import com.lanrario.yidriver.map.util.DistanceUtils;
import com.lanrario.yidriver.map.util.TimeDisUtils;
import com.lanrario.yidriver.map.view.MapPolylineView;
import com.lanrario.yidriver.rx.RxMapManager;
import com.yisingle.amapview.lib.view.LocationMarkerView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 导航至目的地: the screen shows the driving route
 * from "start" to "end" (LatLng extras) with its distance and time, and follows the driver's
 * location. Without a "start" the route begins at the driver's first fix.
 */
public class NavigationActivity extends BaseMapActivity<BasePresenter> {

    TextureMapView textureMapView;
    TextView tvTitle;
    TextView tvRoute;
    /**
     * Each stays null when its extra is missing; startLatLng can later be filled by the first fix.
     */
    LatLng startLatLng, endLatLng;
    MapPolylineView mapPolylineView;
    LocationMarkerView<String> locationMarkerView;
    /**
     * Non-null once a route request has started. It guards drawRoute against a second request and
     * is unsubscribed in onDestroy.
     */
    Subscription routeSubscription;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_navigation;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        textureMapView = findViewById(R.id.textureMapView);
        tvTitle = findViewById(R.id.title_tv);
        tvRoute = findViewById(R.id.route_tv);
        tvTitle.setText("导航至目的地");
        startLatLng = getIntent().getParcelableExtra("start");
        endLatLng = getIntent().getParcelableExtra("end");
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected TextureMapView getTextureMapView() {
        return textureMapView;
    }

    @Override
    protected void initMapLoad() {
        setMapUiSetting();
        // initMapLoad can run more than once, so the helpers are built only when absent. This
        // keeps a second location marker and listener from being added.
        if (mapPolylineView == null) {
            mapPolylineView = new MapPolylineView(getApplicationContext(), getaMap());
        }
        if (locationMarkerView == null) {
            LocationMarkerView.Builder builder = new LocationMarkerView.Builder(this, getaMap());
            builder.setLocationDurtion(2000)
                    .setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
            locationMarkerView = builder.create();
            locationMarkerView.setListener(new LocationMarkerView.OnLocationMarkerViewListenerAdapter() {
                @Override
                public void onLocationSuccess(AMapLocation aMapLocation) {
                    super.onLocationSuccess(aMapLocation);
                    LatLng driverLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    // Only the first fix fills a missing start. Later fixes never move the route's
                    // start.
                    if (startLatLng == null) {
                        startLatLng = driverLatLng;
                        drawRoute();
                    }
                    // The camera follows every fix, which replaces the route-fitting view set in
                    // onNext.
                    moveToCamera(driverLatLng);
                    onDriverLocation(driverLatLng);
                }
            });
            locationMarkerView.startLocation();
        }
        // When both extras were given, the route is requested as soon as the map loads, without
        // waiting for a fix.
        drawRoute();
    }

    /**
     * 规划一次路线(两个点都有时)
     */
    private void drawRoute() {
        // Example: with both extras given, the call from initMapLoad starts the request. The first
        // fix then finds startLatLng set and skips drawRoute, and a repeated initMapLoad returns
        // here because routeSubscription is set.
        if (startLatLng == null || endLatLng == null || routeSubscription != null) {
            return;
        }
        routeSubscription = RxMapManager.getInstance()
                .getRouteObservable(this, new LatLonPoint(startLatLng.latitude, startLatLng.longitude),
                        new LatLonPoint(endLatLng.latitude, endLatLng.longitude))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DriveRouteResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        tvRoute.setText("路线规划失败");
                    }

                    @Override
                    public void onNext(DriveRouteResult result) {
                        DrivePath drivePath = result.getPaths().get(0);
                        // Removing before adding keeps a single route line on the map.
                        mapPolylineView.removeLine();
                        mapPolylineView.addLine(drivePath);
                        // Distance and duration are truncated to int, so 2500.7 m shows as 2.5公里
                        // through DistanceUtils.
                        tvRoute.setText("共 " + DistanceUtils.getDistance((int) drivePath.getDistance())
                                + "  预计 " + TimeDisUtils.secToTime((int) drivePath.getDuration()));
                        // Fits start and end with 50 px padding on every side. startLatLng is
                        // non-null here, so moveToCamera does not fall back to centring on the
                        // end.
                        moveToCamera(startLatLng, endLatLng, new Rect(50, 50, 50, 50));
                    }
                });
    }

    /**
     * 司机每次定位后调用
     */
    protected void onDriverLocation(LatLng driverLatLng) {
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onDestroy() {
        // Both are stopped before super.onDestroy destroys the map view, so no route result or
        // location update arrives afterwards.
        if (routeSubscription != null) {
            routeSubscription.unsubscribe();
        }
        if (locationMarkerView != null) {
            locationMarkerView.destory();
        }
        super.onDestroy();
    }
}
