/*
 * Stand-in for AMap track's TrackParam: which terminal and track to record into.
 */
package com.amap.api.track;

import android.app.Notification;

public class TrackParam {

    private final long terminalId;
    private long trackId;

    public TrackParam(long serviceId, long terminalId) {
        this.terminalId = terminalId;
    }

    public long getTerminalId() {
        return terminalId;
    }

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    /** The foreground-service notification; no service runs here, so it is not kept. */
    public void setNotification(Notification notification) {
    }
}
