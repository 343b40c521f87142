package com.amap.api.track.query.model;

/**
 * Stand-in for AMap track's HistoryTrackResponse: only a type of OnTrackListener (no query here makes one).
 */
public class HistoryTrackResponse {
}
