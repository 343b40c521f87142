package com.lanrario.yidriver.util;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class AppLog {

    private static final String TAG = "yidriver";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
