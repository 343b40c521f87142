/*
 * Stand-in for AMap track's QueryTerminalResponse.
 */
package com.amap.api.track.query.model;

public class QueryTerminalResponse extends BaseResponse {

    private final long tid;

    public QueryTerminalResponse(int errorCode, String errorMsg, long tid) {
        super(errorCode, errorMsg);
        this.tid = tid;
    }

    /** The terminal's id, 0 if no terminal has the name. */
    public long getTid() {
        return tid;
    }
}
