package com.lanrario.yidriver.nav;

import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrario.yidriver.event.NavEvent;
import com.yisingle.amapview.lib.utils.ditance.DistanceUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 导航至客人:"end" is the customer. Once the driver is within 50 m of it, NavEvent(1) tells the
 * order screen that he has arrived, and this screen closes.
 */
public class NavigationUserActivity extends NavigationActivity {

    private static final float ARRIVE_DISTANCE = 50;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        tvTitle.setText("导航至客人");
    }

    @Override
    protected void onDriverLocation(LatLng driverLatLng) {
        if (endLatLng == null || isFinishing()) {
            return;
        }
        float distance = DistanceUtils.calculateTwoPointDistance(new LatLonPoint(driverLatLng.latitude, driverLatLng.longitude),
                new LatLonPoint(endLatLng.latitude, endLatLng.longitude));
        if (distance <= ARRIVE_DISTANCE) {
            EventBus.getDefault().post(new NavEvent(1));
            ToastUtils.showShort("已到达客人地点");
            finish();
        }
    }
}
