/*
 * Shows the home map and follows the device position with a marker that relocates every 5000 ms.
 * When the map has loaded, the map UI settings are applied, the marker is built and started, and
 * then a listener is attached. Each successful fix saves the city and district to shared
 * preferences and posts a DriverLocationEvent with the address and coordinates. It then moves the
 * camera to that fix. The fragment has no presenter, its view callbacks do nothing, and it posts
 * events without receiving any.
 */
package com.lanrario.yidriver.map;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.lanrario.yidriver.R;
import com.lanrario.yidriver.base.BasePresenter;
import com.lanrario.yidriver.event.DriverLocationEvent;
import com.lanrario.yidriver.map.base.BaseMapFragment;
import com.yisingle.amapview.lib.view.LocationMarkerView;

import org.greenrobot.eventbus.EventBus;

//地图控制器类
public class HomeMapFragment extends BaseMapFragment {

    @BindView(R.id.textureMapView)
    TextureMapView textureMapView;
    LocationMarkerView<String> locationMarkerView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_map;
    }
    @Override
    protected void initMapLoad() {
        setMapUiSetting();
        locationMarkerView = new LocationMarkerView.Builder(getContext(), getaMap())
                .setLocationDurtion(5000)
                .setIcon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.navi_map_gps_locked))//设置图标
                .create();
        locationMarkerView.startLocation();
        locationMarkerView.setListener(new LocationMarkerView.OnLocationMarkerViewListenerAdapter(){
            @Override
            public void onLocationSuccess(AMapLocation aMapLocation) {
                super.onLocationSuccess(aMapLocation);
                double longitude = aMapLocation.getLongitude();
                double latitude = aMapLocation.getLatitude();
                String location = aMapLocation.getAddress();
                String city = aMapLocation.getCity();
                String district = aMapLocation.getDistrict();
                // The city is stored under driver_location and the district under drivercity, and
                // every new fix overwrites the values from the previous one.
                SPUtils.getInstance().put("driver_location",city);
                SPUtils.getInstance().put("drivercity",district);
                // The coordinate string puts longitude first, so longitude 116.4 and latitude 39.9
                // give "116.4,39.9", while the LatLng below takes latitude first.
                EventBus.getDefault().post(new DriverLocationEvent(location,longitude+","+latitude));
                moveToCamera(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Location stops with the map it marks, before the base destroys the map view.
        if (locationMarkerView != null) {
            locationMarkerView.destory();
        }
        super.onDestroyView();
    }

    @Override
    protected TextureMapView getTextureMapView() {
        return textureMapView;
    }

    @Override
    protected BasePresenter createPresenter() {
        // With no presenter there are no requests to report on, which is why the loading, toast
        // and error callbacks below are left empty.
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void onError(int code) {

    }

    /**
     * This fragment only posts location events and handles none, so it is not registered as a
     * subscriber.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }
}
