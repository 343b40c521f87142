/*
 * Binds the fragment's TextureMapView field to the view with id textureMapView, failing if that
 * view is absent. Unbinding clears the field, and a second unbind throws.
 */
package com.lanrario.yidriver.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.lanrario.yidriver.R;

public class HomeMapFragment_ViewBinding implements Unbinder {
  private HomeMapFragment target;

  public HomeMapFragment_ViewBinding(HomeMapFragment target, View source) {
    this.target = target;

    target.textureMapView = Utils.findRequiredViewAsType(source, R.id.textureMapView, "field 'textureMapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    HomeMapFragment target = this.target;
    // Clearing target marks the binding as used, so calling unbind twice throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureMapView = null;
  }
}
