/*
 * Connects WaterActivity's @BindView fields and its onClick handler to views found under a root
 * view, and disconnects them again in unbind. The one-argument constructor uses the window's decor
 * view as that root. Each lookup is required, so a layout lacking any of these ids fails during
 * binding instead of leaving a null field.
 */
package com.lanrario.yidriver.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrario.yidriver.R;

public class WaterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null here means the bindings were already released.
   */
  private WaterActivity target;

  private View backIvView;

  private View llDayView;

  @UiThread
  public WaterActivity_ViewBinding(WaterActivity target) {
    // The decor view is the top of the activity's view tree, so every id set by setContentView can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterActivity_ViewBinding(final WaterActivity target, View source) {
    this.target = target;

    View view;
    target.vTopBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vTopBar'");
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_rv, "field 'mRv'", RecyclerView.class);
    target.tvAllShou = Utils.findRequiredViewAsType(source, R.id.all_shouru, "field 'tvAllShou'", TextView.class);
    target.tvChunMoney = Utils.findRequiredViewAsType(source, R.id.chun_money, "field 'tvChunMoney'", TextView.class);
    target.tvFuWu = Utils.findRequiredViewAsType(source, R.id.fuwu_money, "field 'tvFuWu'", TextView.class);
    target.tvBaoXian = Utils.findRequiredViewAsType(source, R.id.baoxian_money, "field 'tvBaoXian'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.today_tv, "field 'tvToday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not finish twice or open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day, "method 'onClick'");
    llDayView = view;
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
    WaterActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopBar = null;
    target.mRv = null;
    target.tvAllShou = null;
    target.tvChunMoney = null;
    target.tvFuWu = null;
    target.tvBaoXian = null;
    target.tvNum = null;
    target.tvToday = null;

    // Removing the listeners lets the views stop referring to the activity through the anonymous
    // listener classes, which capture target.
    backIvView.setOnClickListener(null);
    backIvView = null;
    llDayView.setOnClickListener(null);
    llDayView = null;
  }
}
