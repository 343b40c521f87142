package com.lanrario.yidriver;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The app's start: starts the libraries that a manifest provider would start elsewhere.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
