/*
 * Connects the order-offer screen to its layout. It fills the countdown view and the nine
 * TextViews for addresses, remark, time, price and distance, and sends clicks on the back view and
 * the accept button to the activity's onClick, which tells them apart by id. unbind clears
 * everything and may be called only once.
 */
package com.lanrario.yidriver.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class RobOrderActivity_ViewBinding implements Unbinder {
  private RobOrderActivity target;

  private View backIvView;

  private View btnNextView;

  /**
   * Uses the decor view as the search root, so the binding must be created after the content view
   * is set.
   */
  public RobOrderActivity_ViewBinding(RobOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RobOrderActivity_ViewBinding(final RobOrderActivity target, View source) {
    this.target = target;

    View view;
    // The countdown view must exist in the layout with the RobTimeView type. Otherwise the lookup
    // throws and names 'robTimeView' in the error.
    target.robTimeView = Utils.findRequiredViewAsType(source, R.id.rob_time, "field 'robTimeView'", RobTimeView.class);
    target.tvStartBig = Utils.findRequiredViewAsType(source, R.id.start_tv1, "field 'tvStartBig'", TextView.class);
    target.tvStartSmall = Utils.findRequiredViewAsType(source, R.id.start_tv2, "field 'tvStartSmall'", TextView.class);
    target.tvEndBig = Utils.findRequiredViewAsType(source, R.id.end_tv1, "field 'tvEndBig'", TextView.class);
    target.tvEndSmall = Utils.findRequiredViewAsType(source, R.id.end_tv2, "field 'tvEndSmall'", TextView.class);
    target.tvLiuYan = Utils.findRequiredViewAsType(source, R.id.order_liuyan, "field 'tvLiuYan'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'tvOrderTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.wait_price_tv, "field 'tvPrice'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.wait_time_tv, "field 'tvDistance'", TextView.class);
    target.tvDan = Utils.findRequiredViewAsType(source, R.id.tv_dis_dan, "field 'tvDan'", TextView.class);
    // The clicked views are kept so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    // A click on btn_next reaches onClick, which sends the acceptance request. The debouncing
    // listener drops a click that follows straight after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RobOrderActivity target = this.target;
    // A null target means the binding was already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.robTimeView = null;
    target.tvStartBig = null;
    target.tvStartSmall = null;
    target.tvEndBig = null;
    target.tvEndSmall = null;
    target.tvLiuYan = null;
    target.tvOrderTime = null;
    target.tvPrice = null;
    target.tvDistance = null;
    target.tvDan = null;

    // The listeners are removed before the view fields are cleared, which drops their captured
    // reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
