/*
 * Binds the six form fields of ApplyDriverActivity by view id and routes clicks on its five
 * tappable views to the activity's onClick. Each click listener is a DebouncingOnClickListener,
 * which drops rapid repeat taps. The view references are kept only so unbind can detach their
 * listeners. unbind also nulls the activity fields and can run only once: a second call throws
 * IllegalStateException.
 */
package com.lanrario.yidriver.driver;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class ApplyDriverActivity_ViewBinding implements Unbinder {
  private ApplyDriverActivity target;

  private View backIvView;

  private View nextBtView;

  private View flSexView;

  private View flJianzhiView;

  private View flCityView;

  public ApplyDriverActivity_ViewBinding(ApplyDriverActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyDriverActivity_ViewBinding(final ApplyDriverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'tvCity'", TextView.class);
    target.tvJianzhi = Utils.findRequiredViewAsType(source, R.id.jianzhi_tv, "field 'tvJianzhi'", TextView.class);
    target.etPersonName = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPersonName'", EditText.class);
    target.etPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_person_phone, "field 'etPersonPhone'", EditText.class);
    // All five ids share one handler, which tells them apart with a switch on getId.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_bt, "method 'onClick'");
    nextBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sex, "method 'onClick'");
    flSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_jianzhi, "method 'onClick'");
    flJianzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_city, "method 'onClick'");
    flCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyDriverActivity target = this.target;
    // Clearing target first makes a repeat call fail at once instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvSex = null;
    target.tvCity = null;
    target.tvJianzhi = null;
    target.etPersonName = null;
    target.etPersonPhone = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    nextBtView.setOnClickListener(null);
    nextBtView = null;
    flSexView.setOnClickListener(null);
    flSexView = null;
    flJianzhiView.setOnClickListener(null);
    flJianzhiView = null;
    flCityView.setOnClickListener(null);
    flCityView = null;
  }
}
