package com.amap.api.track.query.model;

/**
 * Stand-in for AMap track's DistanceResponse: a track's length in metres (no query here makes one).
 */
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
