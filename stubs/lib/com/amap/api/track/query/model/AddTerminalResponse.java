/*
 * Stand-in for AMap track's AddTerminalResponse.
 */
package com.amap.api.track.query.model;

public class AddTerminalResponse extends BaseResponse {

    private final long tid;

    public AddTerminalResponse(int errorCode, String errorMsg, long tid) {
        super(errorCode, errorMsg);
        this.tid = tid;
    }

    /** The new terminal's id. */
    public long getTid() {
        return tid;
    }
}
