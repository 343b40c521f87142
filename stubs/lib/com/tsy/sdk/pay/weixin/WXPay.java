/*
 * Stand-in for tsy pay's WXPay (WeChat app pay). Billing is not rebuilt and the WeChat app is not on
 * this device, so no payment is ever made: doPay checks the pay JSON for the fields a WeChat pay
 * request needs and answers, later on the main thread, onError(2) (bad parameters) if one is missing
 * or the text is not JSON, else onError(1) (WeChat not installed).
 */
package com.tsy.sdk.pay.weixin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPay {
    private static final String[] REQUIRED = {"appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign"};
    private static WXPay instance;

    private WXPay() {
    }

    /** Makes the instance on the first call. */
    public static void init(Context context, String appId) {
        if (instance == null) {
            instance = new WXPay();
        }
    }

    public static WXPay getInstance() {
        return instance;
    }

    public void doPay(String payParam, final WXPayResultCallBack callback) {
        int errorCode = 1;
        try {
            JSONObject json = new JSONObject(payParam);
            for (String key : REQUIRED) {
                if (json.optString(key).isEmpty()) {
                    errorCode = 2;
                }
            }
        } catch (JSONException e) {
            errorCode = 2;
        }
        final int code = errorCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code);
            }
        });
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
