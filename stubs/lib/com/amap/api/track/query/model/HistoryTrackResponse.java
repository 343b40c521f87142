/*
 * Stand-in for AMap track's HistoryTrackResponse: only a type of OnTrackListener (no query here makes one).
 */
package com.amap.api.track.query.model;

public class HistoryTrackResponse {
}
