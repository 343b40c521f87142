/*
 * Reads the location SDK's cached last fix through a new AMapLocationClient built on the
 * application context. No location updates are started here.
 */
package com.lanrario.yidriver.map.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

/**
 * 定位帮助类
 */
public class AMapLocationHelper {

    /**
     * 最近一次的定位,没有时返回 null
     */
    public static AMapLocation getLastKnownLocation(Context context) {
        return new AMapLocationClient(context.getApplicationContext()).getLastKnownLocation();
    }
}
