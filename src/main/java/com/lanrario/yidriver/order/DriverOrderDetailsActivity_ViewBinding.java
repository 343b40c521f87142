/*
 * Wires DriverOrderDetailsActivity to its layout. The constructor fills nine view fields and sends
 * clicks on the back, customer-service and price-details views to the activity's onClick through
 * debouncing listeners. unbind clears the fields and listeners and throws if it is called again.
 */
package com.lanrario.yidriver.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class DriverOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a repeated call.
   */
  private DriverOrderDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View viewBack;

  private View viewKefu;

  private View viewPriceDetails;

  public DriverOrderDetailsActivity_ViewBinding(DriverOrderDetailsActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DriverOrderDetailsActivity_ViewBinding(final DriverOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or of the wrong type, so layout mismatches fail when
    // the binding is created.
    target.tvStartBig = Utils.findRequiredViewAsType(source, R.id.start_tv1, "field 'tvStartBig'", TextView.class);
    target.tvStartSmall = Utils.findRequiredViewAsType(source, R.id.start_tv2, "field 'tvStartSmall'", TextView.class);
    target.tvEndBig = Utils.findRequiredViewAsType(source, R.id.end_tv1, "field 'tvEndBig'", TextView.class);
    target.tvEndSmall = Utils.findRequiredViewAsType(source, R.id.end_tv2, "field 'tvEndSmall'", TextView.class);
    target.tvLiuYan = Utils.findRequiredViewAsType(source, R.id.order_liuyan, "field 'tvLiuYan'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'tvOrderTime'", TextView.class);
    target.tvCancelView = Utils.findRequiredViewAsType(source, R.id.v_cancel, "field 'tvCancelView'", TextView.class);
    target.llHavePay = Utils.findRequiredViewAsType(source, R.id.ll_have_pay, "field 'llHavePay'", LinearLayout.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.price_pay_tv, "field 'tvOrderMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all three listeners call the same
    // onClick, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_kefu, "method 'onClick'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_details, "method 'onClick'");
    viewPriceDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DriverOrderDetailsActivity target = this.target;
    // A second call throws rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartBig = null;
    target.tvStartSmall = null;
    target.tvEndBig = null;
    target.tvEndSmall = null;
    target.tvLiuYan = null;
    target.tvOrderTime = null;
    target.tvCancelView = null;
    target.llHavePay = null;
    target.tvOrderMoney = null;

    // Detaching the listeners drops their captured references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewPriceDetails.setOnClickListener(null);
    viewPriceDetails = null;
  }
}
