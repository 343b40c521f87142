/*
 * Connects AddressSearchActivity's views: the city label, the input box and the title are found
 * under the root view and stored in the activity. The cancel, back and change-city views forward
 * clicks to the activity's onClick(View), which picks the action by view id. The one-argument
 * constructor searches the window's decor view, so the layout must already be set. unbind nulls
 * the three fields, detaches the three listeners and throws if called a second time.
 */
package com.lanrario.yidriver.addr;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class AddressSearchActivity_ViewBinding implements Unbinder {
  private AddressSearchActivity target;

  /**
   * Click-only views, held here solely so unbind can detach their listeners.
   */
  private View cancelTvView;
  private View backIvView;
  private View llChangeCityView;

  @UiThread
  public AddressSearchActivity_ViewBinding(AddressSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSearchActivity_ViewBinding(final AddressSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or has the wrong view type, so a
    // layout mismatch shows up at binding time.
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'tvCityName'", TextView.class);
    target.etPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'etPlace'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_city, "method 'onClick'");
    llChangeCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityName = null;
    target.etPlace = null;
    target.tvTitle = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    llChangeCityView.setOnClickListener(null);
    llChangeCityView = null;
  }
}
