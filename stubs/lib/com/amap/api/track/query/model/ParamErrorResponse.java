package com.amap.api.track.query.model;

/**
 * Stand-in for AMap track's ParamErrorResponse: only a type of OnTrackListener (no query here makes one).
 */
public class ParamErrorResponse {
}
