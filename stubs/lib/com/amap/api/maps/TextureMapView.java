/*
 * Stand-in for AMap's TextureMapView: a plain view holding an AMap. It draws nothing; after onCreate it
 * reports "map loaded" to the AMap's OnMapLoadedListener on the main looper.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {

    private final AMap map = new AMap(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable load = map::loaded;

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        handler.post(load);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** A map destroyed before it loaded never reports loading. */
    public void onDestroy() {
        handler.removeCallbacks(load);
    }
}
