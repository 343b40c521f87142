/*
 * Binds MineOrderDetails' views by id. The constructor assigns the recycler, rating bar and two
 * text views into the activity's fields. It then attaches debouncing click listeners to four
 * views, and every listener passes the clicked view to the activity's single onClick, which
 * switches on the view id. unbind nulls the fields, detaches every listener and may run only once
 * per binding.
 */
package com.lanrario.yidriver.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lanrario.yidriver.R;

public class MineOrderDetails_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields. It is null after unbind.
   */
  private MineOrderDetails target;

  private View backIvView;

  private View flTousuView;

  private View flKefuView;

  private View llPriceDetailsView;

  @UiThread
  public MineOrderDetails_ViewBinding(MineOrderDetails target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderDetails_ViewBinding(final MineOrderDetails target, View source) {
    this.target = target;

    View view;
    target.mRvNo = Utils.findRequiredViewAsType(source, R.id.pj_rv1, "field 'mRvNo'", RecyclerView.class);
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.rating1, "field 'ratingBar1'", SimpleRatingBar.class);
    target.tvDriverPingJia = Utils.findRequiredViewAsType(source, R.id.tv_driver_pinjia, "field 'tvDriverPingJia'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'tvCommit'", TextView.class);
    // The same local variable is reused for each clickable view. The per-view fields keep the
    // references that unbind needs.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // Repeated taps within the debounce window are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tousu, "method 'onClick'");
    flTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_kefu, "method 'onClick'");
    flKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_details, "method 'onClick'");
    llPriceDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineOrderDetails target = this.target;
    // Calling unbind twice throws instead of clearing already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNo = null;
    target.ratingBar1 = null;
    target.tvDriverPingJia = null;
    target.tvCommit = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    flTousuView.setOnClickListener(null);
    flTousuView = null;
    flKefuView.setOnClickListener(null);
    flKefuView = null;
    llPriceDetailsView.setOnClickListener(null);
    llPriceDetailsView = null;
  }
}
