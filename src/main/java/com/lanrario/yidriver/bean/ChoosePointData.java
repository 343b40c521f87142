package com.lanrario.yidriver.bean;

import com.amap.api.maps.model.LatLng;
import com.lanrario.yidriver.map.base.BaseWindowData;

/**
 * A point picked on the map with its geocoded address.
 */
public class ChoosePointData extends BaseWindowData {

    private String address;
    private LatLng latLng;

    public ChoosePointData(String address) {
        this.address = address;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
