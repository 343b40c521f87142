package com.lanrario.yidriver.bean;

import com.amap.api.maps.model.LatLng;

/**
 * A place found by search: name (POI title), allName (its address) and position.
 */
public class HisDestinationData {

    private String name;
    private String allName;
    private LatLng latLng;

    public HisDestinationData(String name, String allName, LatLng latLng) {
        this.name = name;
        this.allName = allName;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public String getAllName() {
        return allName;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
