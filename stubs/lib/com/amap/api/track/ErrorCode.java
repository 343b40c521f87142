/*
 * Stand-in for AMap track's ErrorCode: the status codes of OnTrackLifecycleListener that the app checks
 * (SendOrderActivity compares with these names, and with 2006, which has none here).
 */
package com.amap.api.track;

public final class ErrorCode {

    private ErrorCode() {
    }

    public static final class TrackListen {
        public static final int START_TRACK_SUCCESS = 2005;
        public static final int START_TRACK_ALREADY_STARTED = 2007;
        public static final int START_GATHER_TRACK_NOT_STARTED = 2008;
        public static final int START_GATHER_ALREADY_STARTED = 2009;
        public static final int START_GATHER_SUCCESS = 2010;
        public static final int STOP_GATHER_SUCCESS = 2013;
        public static final int STOP_TRACK_SUCCESS = 2014;

        private TrackListen() {
        }
    }
}
