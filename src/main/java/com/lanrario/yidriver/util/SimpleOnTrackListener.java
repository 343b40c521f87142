/*
 * Do-nothing base for the track service's query callbacks. Each of its eight methods is empty, so
 * a subclass overrides only the replies it waits for. Every other reply is dropped without notice.
 */
package com.lanrario.yidriver.util;

import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;

/**
 * 猎鹰查询回调的空实现,子类只覆盖需要的回调。
 */
public class SimpleOnTrackListener implements OnTrackListener {

    @Override
    public void onQueryTerminalCallback(QueryTerminalResponse response) {
    }

    @Override
    public void onCreateTerminalCallback(AddTerminalResponse response) {
    }

    @Override
    public void onDistanceCallback(DistanceResponse response) {
    }

    @Override
    public void onLatestPointCallback(LatestPointResponse response) {
    }

    @Override
    public void onHistoryTrackCallback(HistoryTrackResponse response) {
    }

    @Override
    public void onQueryTrackCallback(QueryTrackResponse response) {
    }

    @Override
    public void onAddTrackCallback(AddTrackResponse response) {
    }

    /**
     * Parameter errors are dropped as well unless a subclass overrides this. A query with bad
     * parameters then gives no visible result at all.
     */
    @Override
    public void onParamErrorCallback(ParamErrorResponse response) {
    }
}
