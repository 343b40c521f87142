/*
 * Stand-in for AMap's BitmapDescriptor: the image of a marker, kept as the drawable resource it came from.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
