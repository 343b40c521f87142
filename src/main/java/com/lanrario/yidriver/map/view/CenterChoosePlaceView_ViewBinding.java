/*
 * Binds a CenterChoosePlaceView's child views to its fields by resource id, and later clears them.
 * The constructor looks up seven views and assigns them; unbind nulls the same fields and the held
 * target, so it may run only once.
 */
package com.lanrario.yidriver.map.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class CenterChoosePlaceView_ViewBinding implements Unbinder {
  private CenterChoosePlaceView target;

  public CenterChoosePlaceView_ViewBinding(CenterChoosePlaceView target) {
    // With one argument the target view itself is searched for its children.
    this(target, target);
  }

  public CenterChoosePlaceView_ViewBinding(CenterChoosePlaceView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.ivCenter, "field 'ivCenter'", ImageView.class);
    target.infoView = Utils.findRequiredView(source, R.id.infoView, "field 'infoView'");
    // Field tvChuTime is filled from id last_time_tv, not an id matching its name.
    target.tvChuTime = Utils.findRequiredViewAsType(source, R.id.last_time_tv, "field 'tvChuTime'", TextView.class);
    target.llHaveNet = Utils.findRequiredViewAsType(source, R.id.llHaveNet, "field 'llHaveNet'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    target.tvNoHaveNet = Utils.findRequiredViewAsType(source, R.id.tvNoHaveNet, "field 'tvNoHaveNet'", TextView.class);
  }

  @Override
  public void unbind() {
    CenterChoosePlaceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCenter = null;
    target.infoView = null;
    target.tvChuTime = null;
    target.llHaveNet = null;
    target.ivLoading = null;
    target.llLeft = null;
    target.tvNoHaveNet = null;
  }
}
