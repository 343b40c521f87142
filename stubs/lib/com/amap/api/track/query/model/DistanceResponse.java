/*
 * Stand-in for AMap track's DistanceResponse: a track's length in metres (no query here makes one).
 */
package com.amap.api.track.query.model;

public class DistanceResponse extends BaseResponse {

    private final double distance;

    public DistanceResponse(int errorCode, String errorMsg, double distance) {
        super(errorCode, errorMsg);
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }
}
