/*
 * Gives every callback of the AMap track service lifecycle listener an empty body, ignoring its
 * status code and message. A subclass then overrides only the callbacks it needs.
 */
package com.lanrario.yidriver.http;

import com.amap.api.track.OnTrackLifecycleListener;

/**
 * 猎鹰服务生命周期回调的空实现,子类只覆盖需要的回调。
 */
public class SimpleOnTrackLifecycleListener implements OnTrackLifecycleListener {

    @Override
    public void onBindServiceCallback(int status, String msg) {
    }

    @Override
    public void onStartTrackCallback(int status, String msg) {
    }

    @Override
    public void onStopTrackCallback(int status, String msg) {
    }

    @Override
    public void onStartGatherCallback(int status, String msg) {
    }

    @Override
    public void onStopGatherCallback(int status, String msg) {
    }
}
