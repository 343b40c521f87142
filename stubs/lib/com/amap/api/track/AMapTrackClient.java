/*
 * Stand-in for AMap track's (Falcon) AMapTrackClient. The service is kept in memory, shared by all clients:
 * terminals by name per service, ids of terminals and tracks counted from 1, and whether the track service and
 * gathering run. Every answer goes to the listener on the main looper. No positions are gathered or uploaded.
 */
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.BaseResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;

import java.util.HashMap;
import java.util.Map;

public class AMapTrackClient {

    private static final int TERMINAL_NOT_FOUND = 20001;

    private static final Map<String, Long> TERMINALS = new HashMap<>();
    private static long lastId;
    private static boolean trackStarted;
    private static boolean gathering;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public AMapTrackClient(Context context) {
    }

    /** Gather and upload intervals in seconds; nothing is gathered here. */
    public void setInterval(int gatherInterval, int packInterval) {
    }

    /** Size of the local cache of unsent points; nothing is gathered here. */
    public void setCacheSize(int size) {
    }

    /**
     * This stub never calls onBindServiceCallback, unlike the real client, which reports that its
     * track service is bound when tracking starts.
     */
    public void startTrack(TrackParam param, OnTrackLifecycleListener listener) {
        int status = trackStarted ? ErrorCode.TrackListen.START_TRACK_ALREADY_STARTED
                : ErrorCode.TrackListen.START_TRACK_SUCCESS;
        trackStarted = true;
        handler.post(() -> listener.onStartTrackCallback(status, "启动服务 terminal " + param.getTerminalId()
                + " track " + param.getTrackId()));
    }

    public void stopTrack(TrackParam param, OnTrackLifecycleListener listener) {
        trackStarted = false;
        handler.post(() -> listener.onStopTrackCallback(ErrorCode.TrackListen.STOP_TRACK_SUCCESS, "停止服务"));
    }

    public void startGather(OnTrackLifecycleListener listener) {
        int status;
        String msg;
        if (!trackStarted) {
            status = ErrorCode.TrackListen.START_GATHER_TRACK_NOT_STARTED;
            msg = "服务未启动";
        } else {
            status = gathering ? ErrorCode.TrackListen.START_GATHER_ALREADY_STARTED
                    : ErrorCode.TrackListen.START_GATHER_SUCCESS;
            msg = "开始采集";
            gathering = true;
        }
        handler.post(() -> listener.onStartGatherCallback(status, msg));
    }

    public void stopGather(OnTrackLifecycleListener listener) {
        gathering = false;
        handler.post(() -> listener.onStopGatherCallback(ErrorCode.TrackListen.STOP_GATHER_SUCCESS, "停止采集"));
    }

    public void queryTerminal(QueryTerminalRequest request, OnTrackListener listener) {
        Long tid = TERMINALS.get(request.getServiceId() + "/" + request.getTerminalName());
        QueryTerminalResponse response = new QueryTerminalResponse(BaseResponse.SUCCESS, "OK", tid == null ? 0 : tid);
        handler.post(() -> listener.onQueryTerminalCallback(response));
    }

    public void addTerminal(AddTerminalRequest request, OnTrackListener listener) {
        long tid = ++lastId;
        TERMINALS.put(request.getServiceId() + "/" + request.getTerminalName(), tid);
        AddTerminalResponse response = new AddTerminalResponse(BaseResponse.SUCCESS, "OK", tid);
        handler.post(() -> listener.onCreateTerminalCallback(response));
    }

    public void addTrack(AddTrackRequest request, OnTrackListener listener) {
        AddTrackResponse response;
        // This stub matches the terminal id across every service and ignores the request's service
        // id, so a terminal from another service is still accepted.
        if (TERMINALS.containsValue(request.getTerminalId())) {
            long trid = ++lastId;
            response = new AddTrackResponse(BaseResponse.SUCCESS, "OK", trid);
        } else {
            response = new AddTrackResponse(TERMINAL_NOT_FOUND, "终端不存在", 0);
        }
        handler.post(() -> listener.onAddTrackCallback(response));
    }
}
