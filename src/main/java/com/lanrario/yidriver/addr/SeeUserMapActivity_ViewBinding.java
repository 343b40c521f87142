/*
 * Binds views from a SeeUserMapActivity layout into that activity's fields, and sends clicks on
 * the back button to its onClick. unbind undoes both, so the activity's views and click listener
 * can be released.
 */
package com.lanrario.yidriver.addr;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.lanrario.yidriver.R;

public class SeeUserMapActivity_ViewBinding implements Unbinder {
  private SeeUserMapActivity target;

  private View backIvView;

  /**
   * With no root given, lookups search the activity's whole window decor view.
   */
  public SeeUserMapActivity_ViewBinding(SeeUserMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeUserMapActivity_ViewBinding(final SeeUserMapActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in the error message.
    target.textureMapView = Utils.findRequiredViewAsType(source, R.id.textureMapView, "field 'textureMapView'", TextureMapView.class);
    target.tvEndPlace = Utils.findRequiredViewAsType(source, R.id.tv_end_place, "field 'tvEndPlace'", TextView.class);
    target.tvEndPlaceDetails = Utils.findRequiredViewAsType(source, R.id.tv_end_place_details, "field 'tvEndPlaceDetails'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'tvDistance'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.minute_tv, "field 'tvMinute'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession after one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SeeUserMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as released, so calling unbind again fails at the check
    // above.
    this.target = null;

    target.textureMapView = null;
    target.tvEndPlace = null;
    target.tvEndPlaceDetails = null;
    target.tvDistance = null;
    target.tvMinute = null;
    target.llTop = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
