/*
 * Wires CreateOrderActivity to its layout. The constructor looks up five views into the activity's
 * fields and sends clicks on six views to the activity's onClick through debouncing listeners.
 * unbind undoes both and can run once per binding.
 */
package com.lanrario.yidriver.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which also uses it to detect a second call.
   */
  private CreateOrderActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View viewBack;

  private View viewCommit;

  private View viewEnd;

  private View viewStart;

  private View viewSex;

  private View viewStartTime;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of another type, so a layout change
    // that drops one of these ids fails as soon as the binding is created.
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_order_start, "field 'tvStartTime'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.person_sex, "field 'tvSex'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start_place, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end_place, "field 'tvEnd'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_person_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks; every listener calls the same
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_end, "method 'onClick'");
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_start, "method 'onClick'");
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sex, "method 'onClick'");
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_start_time, "method 'onClick'");
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateOrderActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvSex = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.etPhone = null;

    // Removing the listeners drops their captured references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
  }
}
